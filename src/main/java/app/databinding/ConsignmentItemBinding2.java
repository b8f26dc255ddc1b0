/*
 * Holds the views of one consignment item layout as public final fields. There is no inflate or
 * bind here, so whoever constructs it must look up each view and pass it in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of consignment_item_view, which ConsignmentItemView looks up itself. */
public final class ConsignmentItemBinding2 implements ViewBinding {
  /**
   * Public here, unlike in bindings that inflate their own layout, and returned as a plain View by
   * getRoot.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvProductBox;

  @NonNull
  public final TextView tvProductCondition;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvMinOfferPrice;

  @NonNull
  public final TextView tvMinOfferPriceCaption;

  @NonNull
  public final TextView tvReceiptType;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvSubType;

  @NonNull
  public final TextView tvTakeBackPrice;

  @NonNull
  public final TextView tvTakeBackPriceCaption;

  /**
   * A ConstraintLayout here, so its children can be reached without casting, while
   * ConsignmentItemBinding holds the same-named field as a plain View.
   */
  @NonNull
  public final ConstraintLayout viewPublishPrice;

  public ConsignmentItemBinding2(@NonNull View rootView, @NonNull TextView tvProductBox, @NonNull TextView tvProductCondition, @NonNull TextView tvProductName, @NonNull TextView tvMinOfferPrice, @NonNull TextView tvMinOfferPriceCaption, @NonNull TextView tvReceiptType, @NonNull TextView tvCategory, @NonNull TextView tvBrand, @NonNull TextView tvSubType, @NonNull TextView tvTakeBackPrice, @NonNull TextView tvTakeBackPriceCaption, @NonNull ConstraintLayout viewPublishPrice) {
    this.rootView = rootView;
    this.tvProductBox = tvProductBox;
    this.tvProductCondition = tvProductCondition;
    this.tvProductName = tvProductName;
    this.tvMinOfferPrice = tvMinOfferPrice;
    this.tvMinOfferPriceCaption = tvMinOfferPriceCaption;
    this.tvReceiptType = tvReceiptType;
    this.tvCategory = tvCategory;
    this.tvBrand = tvBrand;
    this.tvSubType = tvSubType;
    this.tvTakeBackPrice = tvTakeBackPrice;
    this.tvTakeBackPriceCaption = tvTakeBackPriceCaption;
    this.viewPublishPrice = viewPublishPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

