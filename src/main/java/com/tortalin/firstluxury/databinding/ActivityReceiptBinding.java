/*
 * Holds typed references to the receipt screen's views. These are a toolbar, texts for number,
 * status, total and address, a container for the items and two buttons, plus a nested binding for
 * the fee section. Inflate builds the layout with no parent and passes its root to bind. Bind
 * looks up each child in order and builds the binding only when all are present. The first missing
 * view ends the search with a NullPointerException that names it.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;

/** Binding of layout/activity_receipt (an order's receipt). */
public final class ActivityReceiptBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to LinearLayout, so the layout must
   * start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView receiptNumber;

  @NonNull
  public final TextView receiptStatus;

  @NonNull
  public final LinearLayout receiptItems;

  /**
   * A binding for the included fee-section layout rather than a single view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final ReceiptFeeSectionBinding feeSection;

  @NonNull
  public final TextView receiptTotal;

  @NonNull
  public final TextView receiptAddress;

  @NonNull
  public final Button timelineButton;

  @NonNull
  public final Button helpButton;

  /**
   * Private; only bind creates instances, and only after every lookup has returned non-null.
   */
  private ActivityReceiptBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView receiptNumber, @NonNull TextView receiptStatus, @NonNull LinearLayout receiptItems, @NonNull ReceiptFeeSectionBinding feeSection, @NonNull TextView receiptTotal, @NonNull TextView receiptAddress, @NonNull Button timelineButton, @NonNull Button helpButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.receiptNumber = receiptNumber;
    this.receiptStatus = receiptStatus;
    this.receiptItems = receiptItems;
    this.feeSection = feeSection;
    this.receiptTotal = receiptTotal;
    this.receiptAddress = receiptAddress;
    this.timelineButton = timelineButton;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // The only inflate form here takes no parent, so the root's layout attributes are not turned
    // into layout params; the inflated view goes straight to bind.
    return bind(inflater.inflate(R.layout.activity_receipt, null, false));
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.receipt_number;
      TextView receiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (receiptNumber == null) break missingId;
      id = R.id.receipt_status;
      TextView receiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatus == null) break missingId;
      id = R.id.receipt_items;
      LinearLayout receiptItems = ViewBindings.findChildViewById(rootView, id);
      if (receiptItems == null) break missingId;
      id = R.id.fee_section;
      View feeSectionView = ViewBindings.findChildViewById(rootView, id);
      if (feeSectionView == null) break missingId;
      // The fee section is bound as soon as it is found, before receipt_total is searched. With
      // fee_section present but receipt_total missing, this nested binding is built and then
      // dropped when the throw runs.
      ReceiptFeeSectionBinding feeSection = ReceiptFeeSectionBinding.bind(feeSectionView);
      id = R.id.receipt_total;
      TextView receiptTotal = ViewBindings.findChildViewById(rootView, id);
      if (receiptTotal == null) break missingId;
      id = R.id.receipt_address;
      TextView receiptAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiptAddress == null) break missingId;
      id = R.id.timeline_button;
      Button timelineButton = ViewBindings.findChildViewById(rootView, id);
      if (timelineButton == null) break missingId;
      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) break missingId;
      // Reached only when all nine lookups succeed; needs rootView to be a LinearLayout.
      return new ActivityReceiptBinding((LinearLayout) rootView, toolbar, receiptNumber, receiptStatus, receiptItems, feeSection, receiptTotal, receiptAddress, timelineButton, helpButton);
    }
    // Resolves the failed id to its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
