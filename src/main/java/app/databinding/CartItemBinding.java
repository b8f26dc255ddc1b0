/*
 * Maps one cart row layout to typed fields so that code filling the row needs no id lookups of its
 * own. inflate creates the row and optionally attaches it, then bind resolves fifteen child views
 * in a fixed order, and every one of them is required. The binding only holds references; setting
 * text, images, timers or visibility is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.DealTimeCountdownView;

/** Binding of layout/cart_item, one row of the cart. */
public final class CartItemBinding implements ViewBinding {
  /**
   * Unlike the sheet bindings, this root is a public field as well as the value of getRoot, so
   * callers can reach it either way.
   */
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final CheckBox checkbox;
  @NonNull public final DealTimeCountdownView countdown;
  @NonNull public final DealTimeCountdownView dealTimer;
  @NonNull public final FrameLayout flTimeToPay;
  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once; bind
   * treats it like any other view.
   */
  @NonNull public final Group groupSelect;
  @NonNull public final ImageView imgItem;
  @NonNull public final ImageView imgRemove;
  @NonNull public final TextView tvBrand;
  @NonNull public final TextView tvModel;
  @NonNull public final TextView tvNotAvailable;
  @NonNull public final TextView tvPrice;
  @NonNull public final TextView tvPriceChange;
  @NonNull public final TextView tvStore;
  @NonNull public final TextView tvTimeToPay;
  @NonNull public final View viewNotAvailable;

  private CartItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull DealTimeCountdownView countdown,
      @NonNull DealTimeCountdownView dealTimer, @NonNull FrameLayout flTimeToPay,
      @NonNull Group groupSelect, @NonNull ImageView imgItem, @NonNull ImageView imgRemove,
      @NonNull TextView tvBrand, @NonNull TextView tvModel, @NonNull TextView tvNotAvailable,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceChange, @NonNull TextView tvStore,
      @NonNull TextView tvTimeToPay, @NonNull View viewNotAvailable) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.countdown = countdown;
    this.dealTimer = dealTimer;
    this.flTimeToPay = flTimeToPay;
    this.groupSelect = groupSelect;
    this.imgItem = imgItem;
    this.imgRemove = imgRemove;
    this.tvBrand = tvBrand;
    this.tvModel = tvModel;
    this.tvNotAvailable = tvNotAvailable;
    this.tvPrice = tvPrice;
    this.tvPriceChange = tvPriceChange;
    this.tvStore = tvStore;
    this.tvTimeToPay = tvTimeToPay;
    this.viewNotAvailable = viewNotAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false so that inflate returns the row itself rather
    // than parent. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    int id;
    // Every id is stored before its lookup, so a break leaves id at the first view not found. The
    // order of the checks decides which id is reported when several are absent.
    missingId: {
      id = R.id.checkbox;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // the root's own id never satisfies a lookup.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) break missingId;
      id = R.id.countdown;
      DealTimeCountdownView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) break missingId;
      id = R.id.deal_timer;
      DealTimeCountdownView dealTimer = ViewBindings.findChildViewById(rootView, id);
      if (dealTimer == null) break missingId;
      id = R.id.fl_time_to_pay;
      FrameLayout flTimeToPay = ViewBindings.findChildViewById(rootView, id);
      if (flTimeToPay == null) break missingId;
      id = R.id.group_select;
      Group groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) break missingId;
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) break missingId;
      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) break missingId;
      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) break missingId;
      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) break missingId;
      id = R.id.tv_not_available;
      TextView tvNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailable == null) break missingId;
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) break missingId;
      id = R.id.tv_price_change;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) break missingId;
      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) break missingId;
      id = R.id.tv_time_to_pay;
      TextView tvTimeToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToPay == null) break missingId;
      id = R.id.view_not_available;
      View viewNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (viewNotAvailable == null) break missingId;
      // The cast expects the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new CartItemBinding((ConstraintLayout) rootView, checkbox, countdown, dealTimer, flTimeToPay,
          groupSelect, imgItem, imgRemove, tvBrand, tvModel, tvNotAvailable, tvPrice,
          tvPriceChange, tvStore, tvTimeToPay, viewNotAvailable);
    }
    // getResourceName turns the numeric id into its resource name. For example, if only the price
    // view is absent, the message ends in "id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
