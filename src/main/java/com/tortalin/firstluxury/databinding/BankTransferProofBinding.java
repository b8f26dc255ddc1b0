/*
 * Binds the bank_transfer_proof layout: a label, a MaterialButton and a second TextView, all under
 * a LinearLayout root. bind resolves them in the order label, first_image, second_image and throws
 * on the first one absent. It never returns a partly bound object.
 */
package com.tortalin.firstluxury.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/bank_transfer_proof. */
public final class BankTransferProofBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView label;
  @NonNull public final MaterialButton firstImage;
  /**
   * Held as a plain TextView, although its sibling firstImage is a MaterialButton, so the layout's
   * second_image view must be a TextView or a subclass of it.
   */
  @NonNull public final TextView secondImage;

  private BankTransferProofBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label,
      @NonNull MaterialButton firstImage,
      @NonNull TextView secondImage) {
    this.rootView = rootView;
    this.label = label;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankTransferProofBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) break missingId;
      id = R.id.first_image;
      MaterialButton firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) break missingId;
      // This is the last lookup, so an error naming second_image means label and first_image were
      // both found.
      id = R.id.second_image;
      TextView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) break missingId;
      // All three lookups passed. The arguments follow the constructor's parameter order.
      return new BankTransferProofBinding((LinearLayout) rootView, label, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
