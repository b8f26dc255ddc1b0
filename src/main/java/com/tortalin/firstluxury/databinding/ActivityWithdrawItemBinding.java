/*
 * Binds the withdraw-item layout: a toolbar, a submit button, a loading FrameLayout, and three
 * nested bindings for the country picker, pick-up form and delivery form. Inflate builds the
 * layout, optionally adds it to a parent, and passes the root to bind. Bind finds each child in
 * order and wraps the three included layouts in their own bindings as soon as each is found. It
 * returns an instance only when all six lookups succeed and throws otherwise. Two getters give the
 * pick-up and delivery bindings under other names, returning the same objects as the fields.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;

/** The binding of activity_withdraw_item.xml, as the view-binding generator writes it. */
public final class ActivityWithdrawItemBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  /**
   * These three fields hold bindings of included layouts, so their inner views are reached through
   * them rather than through this class.
   */
  @NonNull
  public final WithdrawCountryPickerBinding countryPicker;

  @NonNull
  public final WithdrawPickupFormBinding pickupForm;

  @NonNull
  public final WithdrawDeliveryFormBinding deliveryForm;

  @NonNull
  public final Button submitButton;

  /**
   * A FrameLayout rather than a progress widget, taken as found under R.id.loading.
   */
  @NonNull
  public final FrameLayout loading;

  private ActivityWithdrawItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar appbar, @NonNull WithdrawCountryPickerBinding countryPicker, @NonNull WithdrawPickupFormBinding pickupForm, @NonNull WithdrawDeliveryFormBinding deliveryForm, @NonNull Button submitButton, @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.countryPicker = countryPicker;
    this.pickupForm = pickupForm;
    this.deliveryForm = deliveryForm;
    this.submitButton = submitButton;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root for bind; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_withdraw_item, parent, false);
    // A non-null parent is required when attaching, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed check breaks out of this block to the single throw, with id still holding the
    // id that was missing.
    missingId: {
      id = R.id.appbar;
      MaterialToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      // Found as a plain View, because the included layout is wrapped in its own binding on the
      // next step.
      View countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }
      // Each included form is bound right after it is found. If deliveryForm is then missing, the
      // country-picker and pick-up bindings already built are dropped when the throw runs.
      WithdrawCountryPickerBinding binding_countryPicker = WithdrawCountryPickerBinding.bind(countryPicker);

      id = R.id.pickupForm;
      View pickupForm = ViewBindings.findChildViewById(rootView, id);
      if (pickupForm == null) {
        break missingId;
      }
      WithdrawPickupFormBinding binding_pickupForm = WithdrawPickupFormBinding.bind(pickupForm);

      id = R.id.deliveryForm;
      View deliveryForm = ViewBindings.findChildViewById(rootView, id);
      if (deliveryForm == null) {
        break missingId;
      }
      WithdrawDeliveryFormBinding binding_deliveryForm = WithdrawDeliveryFormBinding.bind(deliveryForm);

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must be a FrameLayout.
      return new ActivityWithdrawItemBinding((FrameLayout) rootView, appbar, binding_countryPicker, binding_pickupForm, binding_deliveryForm, submitButton, loading);
    }
    // Turns the failed id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the withdraw screen's click listeners read the pick-up form (with its time slot) and the delivery form under.
  @NonNull
  public WithdrawPickupFormBinding getTimeSlotContainer() {
    // Returns the pickupForm field itself, so this getter and the field are the same binding
    // object.
    return pickupForm;
  }

  /**
   * Returns the deliveryForm field itself; changes made through either name affect the same views.
   */
  @NonNull
  public WithdrawDeliveryFormBinding getDeliveryLayout() {
    return deliveryForm;
  }
}
