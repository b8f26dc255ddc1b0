/*
 * Holds the root card, the confirm and cancel buttons and the three text views of the payment
 * confirmation dialog as public final fields, with getRoot returning the card.
 */
package app.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/dialog_confirm_payment; DialogConfirmPaymentInflater looks its views up. */
public final class DialogConfirmPaymentBinding implements ViewBinding {
  @NonNull public final CardView rootView;
  @NonNull public final Button bConfirm;
  @NonNull public final Button bCancel;
  @NonNull public final TextView tvDesctiption;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvPrice;

  /**
   * Both Button arguments come first and the three TextView ones after; same-typed arguments
   * passed in swapped order compile but bind the wrong views.
   */
  public DialogConfirmPaymentBinding(@NonNull CardView rootView, @NonNull Button bConfirm,
      @NonNull Button bCancel, @NonNull TextView tvDesctiption, @NonNull TextView tvTitle,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.bCancel = bCancel;
    this.tvDesctiption = tvDesctiption;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
