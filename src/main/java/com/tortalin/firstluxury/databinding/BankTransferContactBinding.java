/*
 * Binds the bank_transfer_contact layout, exposing a CardView and a title TextView under a
 * LinearLayout root. bind looks up the card first, then the title, and stops at the first one
 * missing. There is no inflate method here, so the caller supplies an inflated view.
 */
package com.tortalin.firstluxury.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;

import com.tortalin.firstluxury.R;

/** Binding of layout/bank_transfer_contact. */
public final class BankTransferContactBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final CardView cardView;
  @NonNull public final TextView titleView;

  private BankTransferContactBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankTransferContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) break missingId;
      // This lookup runs only once the card is found, so a failure here reports title_view, not
      // card_view.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) break missingId;
      // Every lookup succeeded. The root must also be a LinearLayout or the cast fails with
      // ClassCastException.
      return new BankTransferContactBinding((LinearLayout) rootView, cardView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
