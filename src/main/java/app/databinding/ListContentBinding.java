package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A list's content wrapped by ContentTimelineBinding's list variant (variant 6): only its root,
 * since no screen of the app binds more of it.
 */
public final class ListContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ListContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
