/*
 * Carries references into a details layout: a root of any View type, twelve TextViews and one
 * ConstraintLayout, all passed in by the caller. No lookup happens here, so each field is whatever
 * view the caller supplied, null included. variant is recorded, but getRoot() returns rootView
 * uncast for every value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailsBinding2 implements ViewBinding {
  // Which of the merged layouts this instance wraps
  public final int variant;

  public final View rootView;

  public final TextView phoneText;

  public final TextView addressTitleText;

  public final TextView fulfillmentIcon;

  public final TextView retailerText;

  public final TextView totalText;

  public final TextView titleRaterHistory;

  public final TextView titleLastTransaction;

  public final TextView titleSeller;

  public final TextView raterHistoryText;

  public final TextView lastTransactionText;

  public final TextView sellerText;

  public final TextView footerText;

  public final ConstraintLayout contentLayout;

  /**
   * variant is the last parameter, after the fourteen views. Swapping two adjacent TextView
   * arguments still compiles, because they share a type.
   */
  public DetailsBinding2(final View rootView,
      final TextView phoneText,
      final TextView addressTitleText, final TextView fulfillmentIcon,
      final TextView retailerText, final TextView totalText,
      final TextView titleRaterHistory,
      final TextView titleLastTransaction, final TextView titleSeller,
      final TextView raterHistoryText, final TextView lastTransactionText,
      final TextView sellerText, final TextView footerText,
      final ConstraintLayout contentLayout, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.phoneText = phoneText;
    this.addressTitleText = addressTitleText;
    this.fulfillmentIcon = fulfillmentIcon;
    this.retailerText = retailerText;
    this.totalText = totalText;
    this.titleRaterHistory = titleRaterHistory;
    this.titleLastTransaction = titleLastTransaction;
    this.titleSeller = titleSeller;
    this.raterHistoryText = raterHistoryText;
    this.lastTransactionText = lastTransactionText;
    this.sellerText = sellerText;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
  }

  @Override
  public View getRoot() {
    // Both branches return the same reference, so no value of variant changes the root or its
    // type.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
