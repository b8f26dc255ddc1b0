/*
 * Binds a screen made of a list view and a button under a root whose class depends on variant.
 * Variants 3, 6 and any value outside 0–5 give a LinearLayout, 5 gives a FrameLayout, and 0, 1, 2
 * and 4 give a ConstraintLayout. The general constructor takes any views. The typed one fixes
 * variant 6 with a RecyclerView and a MaterialButton.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DualPaneBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root type in getRoot()
  public final int variant;

  public final ViewGroup rootView;

  public final View recyclerView;

  public final View button;

  public DualPaneBinding(final ViewGroup rootView, final View recyclerView, final View button,
      final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  public DualPaneBinding(final LinearLayout rootView,
      final MaterialButton button, final RecyclerView recyclerView) {
    this.variant = 6;
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    // A variant that disagrees with the root's real class throws ClassCastException here, not at
    // construction.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (LinearLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      case 5:
        return (FrameLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /** The timeline screen's list and toolbar (TimeLineActivity). */
  public View getFirstPane() {
    return recyclerView;
  }

  /**
   * Returns the button field, so with the typed constructor this is the MaterialButton.
   */
  public View getSecondPane() {
    return button;
  }
}
