/*
 * Keeps the views of a footer under a ConstraintLayout root: two ViewGroups, two TextViews and a
 * divider view, all supplied by the caller with no lookup. variant is stored, yet getRoot()
 * returns the same ConstraintLayout for every value.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps
  public final int variant;

  public final ConstraintLayout rootView;

  public final ViewGroup image;

  public final TextView titleText;

  public final View divider;

  public final TextView subtitleText;

  public final ViewGroup actionsGroup;

  /**
   * Arguments are stored as given, in declaration order with variant last; any of them may be
   * null, since nothing checks.
   */
  public FooterBinding(final ConstraintLayout rootView,
      final ViewGroup image, final TextView titleText,
      final View divider, final TextView subtitleText,
      final ViewGroup actionsGroup, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.actionsGroup = actionsGroup;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
