/*
 * Binds a container view and one child, with variant recording the kind of layout, which decides
 * how getRoot casts the root. bind builds variant 5 from a FrameLayout that serves as both root
 * and child.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int variant;

  @NonNull
  public final View rootView;

  @NonNull
  public final View childView;

  public FrameContainerBinding(@NonNull View rootView, @NonNull View childView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.childView = childView;
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    FrameLayout view = (FrameLayout) rootView;
    // Root and child are the same FrameLayout, and variant 5 falls to getRoot's default
    // FrameLayout cast.
    return new FrameContainerBinding(view, view, 5);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0 to 2 and the default branch cast the root to their layout's type, so a root of
    // another type throws ClassCastException; variants 3 and 4 return the root uncast.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return rootView;
      case 4:
        return rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /** The name the custom views (FLProgressView, DealTimeCountdownView) read the child under. */
  @NonNull
  public View getSecondaryView() {
    return childView;
  }
}
