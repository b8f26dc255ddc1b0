/*
 * Holds typed references to the views of the withdraw_pickup_form layout. These are two radio
 * options, a description, a TimeSlotView, a label, and the address and postal code fields. inflate
 * builds the tree and passes it to bind, which resolves the seven views under the root in a fixed
 * order and stops at the first missing one. getTimeSlotView returns the same TimeSlotView object
 * as the public timeSlot field.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.TimeSlotView;

/** The binding of withdraw_pickup_form.xml, as the view-binding generator writes it. */
public final class WithdrawPickupFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final TextView tvSelfPickUpDesc;

  /**
   * A TimeSlotView, which inflates its own inner binding holding the day text and the buttons that
   * pick and clear a slot.
   */
  @NonNull
  public final TimeSlotView timeSlot;

  @NonNull
  public final TextView form1Label;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtPostalCode;

  private WithdrawPickupFormBinding(@NonNull LinearLayout rootView, @NonNull RadioButton option1, @NonNull RadioButton option2, @NonNull TextView tvSelfPickUpDesc, @NonNull TimeSlotView timeSlot, @NonNull TextView form1Label, @NonNull EditText edtAddress, @NonNull EditText edtPostalCode) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.tvSelfPickUpDesc = tvSelfPickUpDesc;
    this.timeSlot = timeSlot;
    this.form1Label = form1Label;
    this.edtAddress = edtAddress;
    this.edtPostalCode = edtPostalCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawPickupFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawPickupFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only lends layout params; the root is added to it by hand only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.withdraw_pickup_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawPickupFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was missing. When
    // several are absent, only the first in order is reported, from option1 through edtPostalCode.
    missingId: {
      id = R.id.option1;
      RadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      RadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.tvSelfPickUpDesc;
      TextView tvSelfPickUpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickUpDesc == null) {
        break missingId;
      }

      id = R.id.timeSlot;
      // The TimeSlotView is found by id like the plain widgets. If the layout puts another class
      // at that id, the assignment fails with ClassCastException rather than the missing-view
      // error.
      TimeSlotView timeSlot = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot == null) {
        break missingId;
      }

      id = R.id.form1Label;
      TextView form1Label = ViewBindings.findChildViewById(rootView, id);
      if (form1Label == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtPostalCode;
      EditText edtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPostalCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and becomes what getRoot returns; the other six views are
      // kept exactly as found.
      return new WithdrawPickupFormBinding((LinearLayout) rootView, option1, option2, tvSelfPickUpDesc, timeSlot, form1Label, edtAddress, edtPostalCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as the timeSlot field, for callers that use a getter.
   */
  @NonNull
  public TimeSlotView getTimeSlotView() {
    return timeSlot;
  }
}
