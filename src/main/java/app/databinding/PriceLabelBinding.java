/*
 * Holds a ConstraintLayout root with a MaterialButton, a title TextView and a price TextView. The
 * constructor stores them without checks, and because the two texts share a type, swapped
 * arguments still compile. getRoot() returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PriceLabelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final TextView titleText;

  public final TextView priceText;

  public PriceLabelBinding(final ConstraintLayout rootView,
      final MaterialButton button, final TextView titleText,
      final TextView priceText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
