package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The home screen's content, nested in HomeScreenBinding: only its root, since no screen of the app
 * binds more of it.
 */
public final class HomeContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public HomeContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
