/*
 * Holds typed references to the address and postal code fields of the withdraw_delivery_form
 * layout, whose root is cast to LinearLayout. Either inflate overload builds the tree and hands it
 * to bind. bind looks up both fields under the root, then either returns the binding or throws,
 * naming the first id it could not find.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of withdraw_delivery_form.xml, as the view-binding generator writes it. */
public final class WithdrawDeliveryFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtPostalCode;

  private WithdrawDeliveryFormBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAddress, @NonNull EditText edtPostalCode) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtPostalCode = edtPostalCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDeliveryFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawDeliveryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only lends layout params here; attaching happens afterwards. So
    // inflate(inflater) returns a tree that has no parent.
    View root = inflater.inflate(R.layout.withdraw_delivery_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDeliveryFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: edtAddress is checked before edtPostalCode. When both are
    // absent, the message names edtAddress.
    missingId: {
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

      // The cast assumes the layout's top element is a LinearLayout. Any other type throws
      // ClassCastException instead of the NullPointerException below.
      return new WithdrawDeliveryFormBinding((LinearLayout) rootView, edtAddress, edtPostalCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
