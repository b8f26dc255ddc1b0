/*
 * Holds the root, the button and the title text of the checkout-success screen, each passed in
 * through the public constructor. The class neither inflates nor searches for views.
 */
package com.tortalin.firstluxury.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Binding of layout/activity_checkout_success; CheckoutSuccessInflater looks its views up. */
public final class ActivityCheckoutSuccessBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final MaterialButton button;
  @NonNull public final TextView titleText;

  public ActivityCheckoutSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
