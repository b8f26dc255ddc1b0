/*
 * Binds consignment_summary, a merge layout whose views have no root of their own: inflate adds
 * them straight into the given parent and then binds that parent, so the parent becomes the
 * binding's root. The bound views are a color image and texts for color, description, location,
 * size, accessories, condition, material, box, year stamp, receipt, dustbag and authenticity card,
 * plus a price group with take-back and min-offer captions and prices. bind checks eighteen IDs in
 * a fixed order and throws on the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/consignment_summary (a merge layout): the summary of a consigned item that ConsignmentSummaryView shows. */
public final class PublishItemBinding2 implements ViewBinding {
  /**
   * Typed View rather than a layout class because it is whatever view reached bind; through
   * inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgColorImage;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvAccessories;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvYearStamp;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvDustbag;

  @NonNull
  public final TextView tvAuthenticityCard;

  /**
   * Groups the two price rows, but the caption and price texts below are looked up from the root,
   * not from this group.
   */
  @NonNull
  public final LinearLayout viewPublishPrice;

  @NonNull
  public final TextView tvTakeBackPriceCaption;

  @NonNull
  public final TextView tvTakeBackPrice;

  @NonNull
  public final TextView tvMinOfferPriceCaption;

  @NonNull
  public final TextView tvMinOfferPrice;

  private PublishItemBinding2(@NonNull View rootView, @NonNull ImageView imgColorImage, @NonNull TextView tvColor, @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvSize, @NonNull TextView tvAccessories, @NonNull TextView tvCondition, @NonNull TextView tvMaterial, @NonNull TextView tvBox, @NonNull TextView tvYearStamp, @NonNull TextView tvReceipt, @NonNull TextView tvDustbag, @NonNull TextView tvAuthenticityCard, @NonNull LinearLayout viewPublishPrice, @NonNull TextView tvTakeBackPriceCaption, @NonNull TextView tvTakeBackPrice, @NonNull TextView tvMinOfferPriceCaption, @NonNull TextView tvMinOfferPrice) {
    this.rootView = rootView;
    this.imgColorImage = imgColorImage;
    this.tvColor = tvColor;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvSize = tvSize;
    this.tvAccessories = tvAccessories;
    this.tvCondition = tvCondition;
    this.tvMaterial = tvMaterial;
    this.tvBox = tvBox;
    this.tvYearStamp = tvYearStamp;
    this.tvReceipt = tvReceipt;
    this.tvDustbag = tvDustbag;
    this.tvAuthenticityCard = tvAuthenticityCard;
    this.viewPublishPrice = viewPublishPrice;
    this.tvTakeBackPriceCaption = tvTakeBackPriceCaption;
    this.tvTakeBackPrice = tvTakeBackPrice;
    this.tvMinOfferPriceCaption = tvMinOfferPriceCaption;
    this.tvMinOfferPrice = tvMinOfferPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a form with a parent exists, since the children of a merge layout need a parent to be
   * inflated into.
   */
  @NonNull
  public static PublishItemBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message parent before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the merged children become direct children
    // of parent.
    inflater.inflate(R.layout.consignment_summary, parent);
    // Binding the parent makes getRoot return the caller's own ViewGroup; a second inflate on the
    // same parent adds another set of children to it.
    return bind(parent);
  }

  @NonNull
  public static PublishItemBinding2 bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id holds the ID of the current lookup, so the first absent one is
    // named: with the eight views before it present and tvBox missing, the message ends in
    // id/tvBox.
    missingId: {
      id = R.id.imgColorImage;
      // findChildViewById searches only the descendants of a ViewGroup and returns null for any
      // other view, so a root that is not a ViewGroup fails on the first ID, imgColorImage.
      ImageView imgColorImage = ViewBindings.findChildViewById(rootView, id);
      if (imgColorImage == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvAccessories;
      TextView tvAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessories == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvMaterial;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tvBox;
      TextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tvYearStamp;
      TextView tvYearStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvYearStamp == null) {
        break missingId;
      }

      id = R.id.tvReceipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tvDustbag;
      TextView tvDustbag = ViewBindings.findChildViewById(rootView, id);
      if (tvDustbag == null) {
        break missingId;
      }

      id = R.id.tvAuthenticityCard;
      TextView tvAuthenticityCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticityCard == null) {
        break missingId;
      }

      id = R.id.viewPublishPrice;
      LinearLayout viewPublishPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPublishPrice == null) {
        break missingId;
      }

      // Each caption and its price are separate lookups; a missing caption is reported even when
      // the price itself exists.
      id = R.id.tvTakeBackPriceCaption;
      TextView tvTakeBackPriceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBackPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvTakeBackPrice;
      TextView tvTakeBackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBackPrice == null) {
        break missingId;
      }

      id = R.id.tvMinOfferPriceCaption;
      TextView tvMinOfferPriceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvMinOfferPrice;
      TextView tvMinOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferPrice == null) {
        break missingId;
      }

      // No cast is applied to rootView, unlike the other bindings, so any ViewGroup whose
      // descendants carry these eighteen IDs can serve as the root.
      return new PublishItemBinding2(rootView, imgColorImage, tvColor, tvDescription, tvLocation, tvSize, tvAccessories, tvCondition, tvMaterial, tvBox, tvYearStamp, tvReceipt, tvDustbag, tvAuthenticityCard, viewPublishPrice, tvTakeBackPriceCaption, tvTakeBackPrice, tvMinOfferPriceCaption, tvMinOfferPrice);
    }
    // getResourceName gives the package:type/entry form, so the last lookup failing is reported as
    // id/tvMinOfferPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
