/*
 * Gives typed access to a receipt section's subtotal text, fee toggle row, arrow image, fee detail
 * group, delivery fee text, payment fee row and payment fee text. The class has no inflate
 * methods: a caller must pass an already inflated view to bind, which looks up seven ids in order
 * and throws a NullPointerException naming the first one missing. The root must be a LinearLayout,
 * since bind casts it.
 */
package com.tortalin.firstluxury.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/receipt_fee_section (the receipt's subtotal and fee breakdown). */
public final class ReceiptFeeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubtotal;

  /**
   * btnFeeToggle is typed as a LinearLayout, not a Button, so anything that reacts to taps must be
   * set up on that layout.
   */
  @NonNull
  public final LinearLayout btnFeeToggle;

  @NonNull
  public final ImageView ivFeeArrow;

  @NonNull
  public final LinearLayout groupFeeDetails;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final LinearLayout lnPaymentFee;

  @NonNull
  public final TextView tvPaymentFee;

  private ReceiptFeeSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubtotal, @NonNull LinearLayout btnFeeToggle, @NonNull ImageView ivFeeArrow, @NonNull LinearLayout groupFeeDetails, @NonNull TextView tvDeliveryFee, @NonNull LinearLayout lnPaymentFee, @NonNull TextView tvPaymentFee) {
    this.rootView = rootView;
    this.tvSubtotal = tvSubtotal;
    this.btnFeeToggle = btnFeeToggle;
    this.ivFeeArrow = ivFeeArrow;
    this.groupFeeDetails = groupFeeDetails;
    this.tvDeliveryFee = tvDeliveryFee;
    this.lnPaymentFee = lnPaymentFee;
    this.tvPaymentFee = tvPaymentFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to get this binding, so the caller supplies the view, for example one taken from
   * an enclosing layout.
   */
  @NonNull
  public static ReceiptFeeSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are snake case, such as tv_subtotal, while the fields are camel case; the lookups
      // below pair each id with its field.
      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      // Each single-line check leaves id set to the failed lookup and jumps past the constructor
      // call to the throw.
      if (tvSubtotal == null) break missingId;
      id = R.id.btn_fee_toggle;
      LinearLayout btnFeeToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnFeeToggle == null) break missingId;
      id = R.id.iv_fee_arrow;
      ImageView ivFeeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeArrow == null) break missingId;
      id = R.id.group_fee_details;
      LinearLayout groupFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupFeeDetails == null) break missingId;
      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) break missingId;
      id = R.id.ln_payment_fee;
      LinearLayout lnPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (lnPaymentFee == null) break missingId;
      id = R.id.tv_payment_fee;
      TextView tvPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFee == null) break missingId;
      return new ReceiptFeeSectionBinding((LinearLayout) rootView, tvSubtotal, btnFeeToggle, ivFeeArrow, groupFeeDetails, tvDeliveryFee, lnPaymentFee, tvPaymentFee);
    }
    // If group_fee_details were absent, the message would name it, and tv_delivery_fee and the
    // later ids would not be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
