/*
 * Gives a list row for a listing typed access to its image, brand and model text, price rows,
 * suggested price panel, accept and reject buttons, and rejection panel. inflate builds the row
 * from list_item_listing and passes its root to bind, which looks up every child id in a fixed
 * order and stops at the first one missing. The root must be a LinearLayout, because bind casts it
 * before the constructor stores it. A successful bind guarantees that every one of the twenty-one
 * child fields refers to a real view.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of list_item_listing.xml, as the view-binding generator writes it. */
public final class ListItemListingBinding implements ViewBinding {
  /**
   * The root row itself, returned by getRoot; the child fields below all sit somewhere under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvHistoryName;

  @NonNull
  public final TextView tvTakeBackTitle;

  @NonNull
  public final TextView tvTakeBackPrice;

  @NonNull
  public final TextView tvMinOfferTitle;

  @NonNull
  public final TextView tvMinOfferPrice;

  @NonNull
  public final ImageView imgRemove;

  /**
   * Though the name starts with view, this is bound and typed as a TextView, as are viewNoOffer
   * and viewOffer.
   */
  @NonNull
  public final TextView viewWithDrawDetails;

  @NonNull
  public final TextView viewNoOffer;

  @NonNull
  public final TextView viewOffer;

  @NonNull
  public final LinearLayout viewSuggestedPriceChange;

  @NonNull
  public final TextView tvSuggestReason;

  @NonNull
  public final TextView tvSuggestedTakeBackPrice;

  @NonNull
  public final LinearLayout viewSuggestedMinOffer;

  @NonNull
  public final TextView tvSuggestedMinOfferPrice;

  @NonNull
  public final Button btnRejectSuggested;

  @NonNull
  public final Button btnAcceptSuggested;

  @NonNull
  public final LinearLayout viewRejection;

  @NonNull
  public final TextView tvRejectionReason;

  /**
   * Parameters arrive in the same order bind finds them, so adding a view means changing the
   * field, this signature and the call in bind together.
   */
  private ListItemListingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem, @NonNull TextView tvBrand, @NonNull TextView tvModel, @NonNull TextView tvHistoryName, @NonNull TextView tvTakeBackTitle, @NonNull TextView tvTakeBackPrice, @NonNull TextView tvMinOfferTitle, @NonNull TextView tvMinOfferPrice, @NonNull ImageView imgRemove, @NonNull TextView viewWithDrawDetails, @NonNull TextView viewNoOffer, @NonNull TextView viewOffer, @NonNull LinearLayout viewSuggestedPriceChange, @NonNull TextView tvSuggestReason, @NonNull TextView tvSuggestedTakeBackPrice, @NonNull LinearLayout viewSuggestedMinOffer, @NonNull TextView tvSuggestedMinOfferPrice, @NonNull Button btnRejectSuggested, @NonNull Button btnAcceptSuggested, @NonNull LinearLayout viewRejection, @NonNull TextView tvRejectionReason) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.tvBrand = tvBrand;
    this.tvModel = tvModel;
    this.tvHistoryName = tvHistoryName;
    this.tvTakeBackTitle = tvTakeBackTitle;
    this.tvTakeBackPrice = tvTakeBackPrice;
    this.tvMinOfferTitle = tvMinOfferTitle;
    this.tvMinOfferPrice = tvMinOfferPrice;
    this.imgRemove = imgRemove;
    this.viewWithDrawDetails = viewWithDrawDetails;
    this.viewNoOffer = viewNoOffer;
    this.viewOffer = viewOffer;
    this.viewSuggestedPriceChange = viewSuggestedPriceChange;
    this.tvSuggestReason = tvSuggestReason;
    this.tvSuggestedTakeBackPrice = tvSuggestedTakeBackPrice;
    this.viewSuggestedMinOffer = viewSuggestedMinOffer;
    this.tvSuggestedMinOfferPrice = tvSuggestedMinOfferPrice;
    this.btnRejectSuggested = btnRejectSuggested;
    this.btnAcceptSuggested = btnAcceptSuggested;
    this.viewRejection = viewRejection;
    this.tvRejectionReason = tvRejectionReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached so that bind receives the row root, not the list parent; adding
    // it to the parent happens only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.list_item_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imgItem;
      // ViewBindings.findChildViewById searches under the root's children for the id, so the
      // root's own id never satisfies a lookup here.
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvHistoryName;
      TextView tvHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryName == null) {
        break missingId;
      }

      id = R.id.tvTakeBackTitle;
      TextView tvTakeBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBackTitle == null) {
        break missingId;
      }

      id = R.id.tvTakeBackPrice;
      TextView tvTakeBackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBackPrice == null) {
        break missingId;
      }

      id = R.id.tvMinOfferTitle;
      TextView tvMinOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvMinOfferPrice;
      TextView tvMinOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferPrice == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.viewWithDrawDetails;
      TextView viewWithDrawDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewWithDrawDetails == null) {
        break missingId;
      }

      id = R.id.viewNoOffer;
      TextView viewNoOffer = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOffer == null) {
        break missingId;
      }

      id = R.id.viewOffer;
      TextView viewOffer = ViewBindings.findChildViewById(rootView, id);
      if (viewOffer == null) {
        break missingId;
      }

      // This and viewSuggestedMinOffer and viewRejection are LinearLayout groups, so the generic
      // lookup infers LinearLayout from the local variable's declared type.
      id = R.id.viewSuggestedPriceChange;
      LinearLayout viewSuggestedPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestedPriceChange == null) {
        break missingId;
      }

      id = R.id.tvSuggestReason;
      TextView tvSuggestReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestReason == null) {
        break missingId;
      }

      id = R.id.tvSuggestedTakeBackPrice;
      TextView tvSuggestedTakeBackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedTakeBackPrice == null) {
        break missingId;
      }

      id = R.id.viewSuggestedMinOffer;
      LinearLayout viewSuggestedMinOffer = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestedMinOffer == null) {
        break missingId;
      }

      id = R.id.tvSuggestedMinOfferPrice;
      TextView tvSuggestedMinOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedMinOfferPrice == null) {
        break missingId;
      }

      id = R.id.btnRejectSuggested;
      Button btnRejectSuggested = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectSuggested == null) {
        break missingId;
      }

      id = R.id.btnAcceptSuggested;
      Button btnAcceptSuggested = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptSuggested == null) {
        break missingId;
      }

      id = R.id.viewRejection;
      LinearLayout viewRejection = ViewBindings.findChildViewById(rootView, id);
      if (viewRejection == null) {
        break missingId;
      }

      id = R.id.tvRejectionReason;
      TextView tvRejectionReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectionReason == null) {
        break missingId;
      }

      // Runs only when all twenty-one lookups succeeded; the argument order must match the
      // constructor parameter by parameter, since several share the TextView type and a swap would
      // still compile.
      return new ListItemListingBinding((LinearLayout) rootView, imgItem, tvBrand, tvModel, tvHistoryName, tvTakeBackTitle, tvTakeBackPrice, tvMinOfferTitle, tvMinOfferPrice, imgRemove, viewWithDrawDetails, viewNoOffer, viewOffer, viewSuggestedPriceChange, tvSuggestReason, tvSuggestedTakeBackPrice, viewSuggestedMinOffer, tvSuggestedMinOfferPrice, btnRejectSuggested, btnAcceptSuggested, viewRejection, tvRejectionReason);
    }
    // id still holds the lookup that broke out; for example, with imgItem and tvBrand present but
    // tvModel absent, the message names tvModel and no later id is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
