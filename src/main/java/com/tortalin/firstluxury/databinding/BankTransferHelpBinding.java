/*
 * Binds the bank_transfer_help layout's two MaterialButtons, firstPane and secondPane, under a
 * LinearLayout root. The caller passes an inflated view to bind, which finds each button by id. It
 * builds the binding only when both buttons exist.
 */
package com.tortalin.firstluxury.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/bank_transfer_help. */
public final class BankTransferHelpBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final MaterialButton firstPane;
  @NonNull public final MaterialButton secondPane;

  private BankTransferHelpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstPane,
      @NonNull MaterialButton secondPane) {
    this.rootView = rootView;
    this.firstPane = firstPane;
    this.secondPane = secondPane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankTransferHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_pane;
      MaterialButton firstPane = ViewBindings.findChildViewById(rootView, id);
      if (firstPane == null) break missingId;
      // id is overwritten before each lookup, so when only the second button is missing, the error
      // below names second_pane.
      id = R.id.second_pane;
      MaterialButton secondPane = ViewBindings.findChildViewById(rootView, id);
      if (secondPane == null) break missingId;
      return new BankTransferHelpBinding((LinearLayout) rootView, firstPane, secondPane);
    }
    // Turns the failing int id back into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
