/*
 * Binds the bank_transfer_bank layout: its LinearLayout root and one MaterialButton found by id.
 * Only bind is offered, so the caller inflates the layout itself. If the button is missing, bind
 * throws a NullPointerException naming the id.
 */
package com.tortalin.firstluxury.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/bank_transfer_bank. */
public final class BankTransferBankBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final MaterialButton primaryView;

  private BankTransferBankBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton primaryView) {
    this.rootView = rootView;
    this.primaryView = primaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankTransferBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary_view;
      MaterialButton primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) break missingId;
      // The cast throws ClassCastException if the given root is not a LinearLayout, even when the
      // button was found.
      return new BankTransferBankBinding((LinearLayout) rootView, primaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
