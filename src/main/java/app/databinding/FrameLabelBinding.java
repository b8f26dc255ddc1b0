/*
 * Wraps a FrameLayout root and one TextView. variant is stored with them, but getRoot() returns
 * the FrameLayout whatever its value, and nothing checks that the TextView lies inside it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameLabelBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps
  public final int variant;

  public final FrameLayout rootView;

  public final TextView titleText;

  public FrameLabelBinding(final FrameLayout rootView, final TextView titleText,
      final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.titleText = titleText;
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
