/*
 * Holds the views of the year variant of the consignment item layout as public final fields, with
 * getRoot returning the root as passed in. Compared with ConsignmentItemBinding2 it adds
 * tvProductCertificate and tvYearOfPurchase and has no tvSubType, so code written against one type
 * cannot take the other.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of consignment_item_view_year, which ConsignmentItemView looks up itself. */
public final class ConsignmentItemYearBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvProductBox;

  @NonNull
  public final TextView tvProductCertificate;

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
  public final TextView tvTakeBackPrice;

  @NonNull
  public final TextView tvTakeBackPriceCaption;

  /**
   * One of the two fields that ConsignmentItemBinding2 does not have.
   */
  @NonNull
  public final TextView tvYearOfPurchase;

  @NonNull
  public final ConstraintLayout viewPublishPrice;

  public ConsignmentItemYearBinding(@NonNull View rootView, @NonNull TextView tvProductBox, @NonNull TextView tvProductCertificate, @NonNull TextView tvProductCondition, @NonNull TextView tvProductName, @NonNull TextView tvMinOfferPrice, @NonNull TextView tvMinOfferPriceCaption, @NonNull TextView tvReceiptType, @NonNull TextView tvCategory, @NonNull TextView tvBrand, @NonNull TextView tvTakeBackPrice, @NonNull TextView tvTakeBackPriceCaption, @NonNull TextView tvYearOfPurchase, @NonNull ConstraintLayout viewPublishPrice) {
    this.rootView = rootView;
    this.tvProductBox = tvProductBox;
    this.tvProductCertificate = tvProductCertificate;
    this.tvProductCondition = tvProductCondition;
    this.tvProductName = tvProductName;
    this.tvMinOfferPrice = tvMinOfferPrice;
    this.tvMinOfferPriceCaption = tvMinOfferPriceCaption;
    this.tvReceiptType = tvReceiptType;
    this.tvCategory = tvCategory;
    this.tvBrand = tvBrand;
    this.tvTakeBackPrice = tvTakeBackPrice;
    this.tvTakeBackPriceCaption = tvTakeBackPriceCaption;
    this.tvYearOfPurchase = tvYearOfPurchase;
    this.viewPublishPrice = viewPublishPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as given to the constructor, typed only as View.
    return rootView;
  }
}

