/*
 * Binds the list_item_listing_offer row, exposing a price text, a take-back text, a status text,
 * an action group and its two buttons. inflate creates the row and passes its root to bind; bind
 * resolves six ids in order and throws a NullPointerException naming the first one absent. The
 * root is cast to LinearLayout, so the layout's root must be one.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of list_item_listing_offer.xml, as the view-binding generator writes it. */
public final class ListItemListingOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTakeBack;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout viewActions;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnAccept;

  /**
   * Private and reached only from bind, so every stored reference has already been checked against
   * null.
   */
  private ListItemListingOfferBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice, @NonNull TextView tvTakeBack, @NonNull TextView tvStatus, @NonNull LinearLayout viewActions, @NonNull Button btnReject, @NonNull Button btnAccept) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTakeBack = tvTakeBack;
    this.tvStatus = tvStatus;
    this.viewActions = viewActions;
    this.btnReject = btnReject;
    this.btnAccept = btnAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemListingOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemListingOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached so the returned view is its own root; with attachToParent true
    // it is then added to a parent that must not be null.
    View root = inflater.inflate(R.layout.list_item_listing_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemListingOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null breaks out of this block with id still set to the failing id,
    // skipping the constructor call.
    missingId: {
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTakeBack;
      TextView tvTakeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBack == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // viewActions is a LinearLayout holding btnReject and btnAccept per their names; the code
      // only checks that each id exists somewhere under the root.
      id = R.id.viewActions;
      LinearLayout viewActions = ViewBindings.findChildViewById(rootView, id);
      if (viewActions == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so the binding never holds a null reference.
      return new ListItemListingOfferBinding((LinearLayout) rootView, tvPrice, tvTakeBack, tvStatus, viewActions, btnReject, btnAccept);
    }
    // Converts the failing id to its resource name for the message; if tvStatus were absent, the
    // message would name tvStatus and viewActions would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
