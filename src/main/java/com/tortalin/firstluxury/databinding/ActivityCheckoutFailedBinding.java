/*
 * Holds the root, the button and the two text views of the checkout-failed screen. The caller
 * supplies all of them through the public constructor, and the class does no inflation or lookups
 * itself.
 */
package com.tortalin.firstluxury.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Binding of layout/activity_checkout_failed; CheckoutFailedInflater looks its views up. */
public final class ActivityCheckoutFailedBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final MaterialButton button;
  @NonNull public final TextView titleText;
  @NonNull public final TextView priceText;

  public ActivityCheckoutFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView titleText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
