/*
 * Wraps a single TextView as a view binding. The root and the view field are one object, so
 * getRoot() and view hand back the same TextView.
 */
package com.tortalin.firstluxury.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.tortalin.firstluxury.R;

/** The about-us text's address row (view), which opens directions. */
public final class AboutUsContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView view;

  private AboutUsContentBinding(@NonNull TextView rootView, @NonNull TextView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsContentBinding bind(@NonNull View rootView) {
    // A root that isn't a TextView fails here with a ClassCastException.
    return new AboutUsContentBinding((TextView) rootView, (TextView) rootView);
  }
}
