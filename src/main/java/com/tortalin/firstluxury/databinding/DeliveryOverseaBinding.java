/*
 * Binds the delivery_oversea layout under a LinearLayout root: two EditTexts for an overseas
 * address and postal code, and a TextView. There is no inflate here, so the caller inflates or
 * includes the layout and passes its root to bind. bind checks the three ids in order and throws
 * on the first one missing, so only a complete binding is returned.
 */
package com.tortalin.firstluxury.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortalin.firstluxury.R;

/** Binding of layout/delivery_oversea: the address a shipment overseas goes to. */
public final class DeliveryOverseaBinding implements ViewBinding {
  /**
   * Public here, so callers may read the root directly as well as through getRoot.
   */
  @NonNull public final LinearLayout rootView;
  @NonNull public final EditText edtOverseaAddress;
  @NonNull public final EditText edtOverseaPostalCode;
  @NonNull public final TextView tvViewShippingRates;

  private DeliveryOverseaBinding(@NonNull LinearLayout rootView, @NonNull EditText edtOverseaAddress,
      @NonNull EditText edtOverseaPostalCode, @NonNull TextView tvViewShippingRates) {
    this.rootView = rootView;
    this.edtOverseaAddress = edtOverseaAddress;
    this.edtOverseaPostalCode = edtOverseaPostalCode;
    this.tvViewShippingRates = tvViewShippingRates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryOverseaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_oversea_address;
      EditText edtOverseaAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtOverseaAddress == null) break missingId;
      id = R.id.edt_oversea_postal_code;
      EditText edtOverseaPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (edtOverseaPostalCode == null) break missingId;
      // Checked last, so an error naming tv_view_shipping_rates means both EditTexts were found.
      id = R.id.tv_view_shipping_rates;
      TextView tvViewShippingRates = ViewBindings.findChildViewById(rootView, id);
      if (tvViewShippingRates == null) break missingId;
      // The root must be a LinearLayout for this cast. Otherwise a ClassCastException replaces the
      // missing-view error.
      return new DeliveryOverseaBinding((LinearLayout) rootView, edtOverseaAddress,
          edtOverseaPostalCode, tvViewShippingRates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
