/*
 * Binds the checkout screen: the toolbar, the item list, delivery and payment rows, fee and total
 * lines, the agreement checkbox, the place-order button, a progress bar and a tooltip view.
 * inflate creates the tree without a parent, and bind resolves eighteen children in a fixed order.
 * Any missing id stops binding with a NullPointerException naming that id, so every field of a
 * returned binding is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView;

/** Binding of layout/activity_checkout, the checkout screen of CheckoutActivity. */
public final class CheckoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final RecyclerView recyclerItems;
  /**
   * The delivery and payment rows are typed as plain View, so only View methods such as
   * setOnClickListener or setVisibility are available on them without a cast.
   */
  @NonNull public final View deliveryRow;
  @NonNull public final TextView tvDelivery;
  @NonNull public final TextView tvFixedCountry;
  @NonNull public final TextView tvOverseaHelp;
  @NonNull public final View paymentRow;
  @NonNull public final TextView tvPayment;
  @NonNull public final TextView tvSubTotal;
  @NonNull public final TextView tvDeliveryFee;
  @NonNull public final TextView tvPaymentFee;
  @NonNull public final TextView tvTotal;
  @NonNull public final ImageView infoButton;
  @NonNull public final TextView tvEstimated;
  @NonNull public final CheckBox cbAgree;
  @NonNull public final MaterialButton btnPlaceOrder;
  @NonNull public final ProgressBar progress;
  /**
   * This is a custom view from the common presentation package, found by id like the platform
   * views above it.
   */
  @NonNull public final BubbleTooltipsView tooltips;

  private CheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView recyclerItems, @NonNull View deliveryRow, @NonNull TextView tvDelivery,
      @NonNull TextView tvFixedCountry, @NonNull TextView tvOverseaHelp, @NonNull View paymentRow,
      @NonNull TextView tvPayment, @NonNull TextView tvSubTotal, @NonNull TextView tvDeliveryFee,
      @NonNull TextView tvPaymentFee, @NonNull TextView tvTotal, @NonNull ImageView infoButton,
      @NonNull TextView tvEstimated, @NonNull CheckBox cbAgree,
      @NonNull MaterialButton btnPlaceOrder, @NonNull ProgressBar progress,
      @NonNull BubbleTooltipsView tooltips) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerItems = recyclerItems;
    this.deliveryRow = deliveryRow;
    this.tvDelivery = tvDelivery;
    this.tvFixedCountry = tvFixedCountry;
    this.tvOverseaHelp = tvOverseaHelp;
    this.paymentRow = paymentRow;
    this.tvPayment = tvPayment;
    this.tvSubTotal = tvSubTotal;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvPaymentFee = tvPaymentFee;
    this.tvTotal = tvTotal;
    this.infoButton = infoButton;
    this.tvEstimated = tvEstimated;
    this.cbAgree = cbAgree;
    this.btnPlaceOrder = btnPlaceOrder;
    this.progress = progress;
    this.tooltips = tooltips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only overload, so the root comes back detached and without parent layout
   * parameters until the caller places it, for example as an activity's content.
   */
  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_checkout, null, false));
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it naming the first absent view in this
    // fixed order.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById is generic, so each assignment casts to the declared type. A view whose
      // id matches but whose class differs throws ClassCastException rather than taking the
      // missing-id path.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.recycler_items;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) break missingId;
      id = R.id.delivery_row;
      View deliveryRow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRow == null) break missingId;
      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) break missingId;
      id = R.id.tv_fixed_country;
      TextView tvFixedCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedCountry == null) break missingId;
      id = R.id.tv_oversea_help;
      TextView tvOverseaHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvOverseaHelp == null) break missingId;
      id = R.id.payment_row;
      View paymentRow = ViewBindings.findChildViewById(rootView, id);
      if (paymentRow == null) break missingId;
      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) break missingId;
      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) break missingId;
      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) break missingId;
      id = R.id.tv_payment_fee;
      TextView tvPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFee == null) break missingId;
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) break missingId;
      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) break missingId;
      id = R.id.tv_estimated;
      TextView tvEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimated == null) break missingId;
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) break missingId;
      id = R.id.btn_place_order;
      MaterialButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) break missingId;
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      id = R.id.tooltips;
      BubbleTooltipsView tooltips = ViewBindings.findChildViewById(rootView, id);
      if (tooltips == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CheckoutBinding((ConstraintLayout) rootView, toolbar, recyclerItems, deliveryRow,
          tvDelivery, tvFixedCountry, tvOverseaHelp, paymentRow, tvPayment, tvSubTotal,
          tvDeliveryFee, tvPaymentFee, tvTotal, infoButton, tvEstimated, cbAgree, btnPlaceOrder,
          progress, tooltips);
    }
    // Reached only through a break. If, for example, the toolbar is found but recycler_items is
    // not, the message names recycler_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
