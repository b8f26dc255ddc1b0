/*
 * Binds the list_item_listing_offer_header row: an item image plus text views for brand, name,
 * take-back and the minimum offer title and price. inflate creates the row from its layout and
 * hands the root to bind, which finds all six children by id and throws on the first one it cannot
 * find. The root must be a LinearLayout for bind's cast to succeed.
 */
package com.tortalin.firstluxury.databinding;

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

/** The binding of list_item_listing_offer_header.xml, as the view-binding generator writes it. */
public final class ListItemListingOfferHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  /**
   * brand, name and takeBack are read from ids of exactly those names, without the tv prefix the
   * minimum offer fields use.
   */
  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView takeBack;

  @NonNull
  public final TextView tvMinOfferTitle;

  @NonNull
  public final TextView tvMinOfferPrice;

  /**
   * Called only from bind, once all six children were found, so none of the fields is null.
   */
  private ListItemListingOfferHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem, @NonNull TextView brand, @NonNull TextView name, @NonNull TextView takeBack, @NonNull TextView tvMinOfferTitle, @NonNull TextView tvMinOfferPrice) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.brand = brand;
    this.name = name;
    this.takeBack = takeBack;
    this.tvMinOfferTitle = tvMinOfferTitle;
    this.tvMinOfferPrice = tvMinOfferPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemListingOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemListingOfferHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach, so the value passed to bind is the header root; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_listing_offer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemListingOfferHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives one exit for every failed lookup, and id carries the failing value
    // out of it.
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.takeBack;
      TextView takeBack = ViewBindings.findChildViewById(rootView, id);
      if (takeBack == null) {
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

      // Only a pass where all six lookups succeed reaches this constructor call.
      return new ListItemListingOfferHeaderBinding((LinearLayout) rootView, imgItem, brand, name, takeBack, tvMinOfferTitle, tvMinOfferPrice);
    }
    // For example, if imgItem and brand exist but name does not, id equals R.id.name here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
