/*
 * Binds the payment-method selection layout with a single inflate method that both inflates and
 * resolves the views; there is no bind method and no overload that takes a parent. It finds the
 * confirm button and toolbar under the root, then two row containers. Within each row it finds
 * that row's option views and packs them into ImagePairRowBinding and ItemIconTextBinding through
 * their constructors. A missing view at any step throws a NullPointerException naming the id being
 * looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.tortalin.firstluxury.R;

/**
 * Binding of layout/activity_select_payment_method: the three options for items in Indonesia
 * (imagePairRow), the two for the others (itemIconRow) and the confirm button.
 */
public final class ActivitySelectPaymentMethodBinding implements ViewBinding {
  /**
   * Public here, so the root can be read directly as well as through getRoot.
   */
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final MaterialButton confirmButton;
  @NonNull public final ImagePairRowBinding imagePairRow;
  @NonNull public final ItemIconTextBinding itemIconRow;
  @NonNull public final MaterialToolbar toolbar;

  private ActivitySelectPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull ImagePairRowBinding imagePairRow,
      @NonNull ItemIconTextBinding itemIconRow, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.imagePairRow = imagePairRow;
    this.itemIconRow = itemIconRow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The radio listeners' name for the confirm button. */
  @NonNull
  public MaterialButton getContinueButton() {
    return confirmButton;
  }

  @NonNull
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the root gets no layout params from a container and is never
    // attached here.
    View root = inflater.inflate(R.layout.activity_select_payment_method, null, false);
    int id;
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) break missingId;
      id = R.id.image_pair_row;
      LinearLayout threeOptions = ViewBindings.findChildViewById(root, id);
      if (threeOptions == null) break missingId;
      // Option lookups are scoped to the row container, not the root. This lets
      // payment_credit_card and payment_bank_transfer resolve to a different view in each row.
      id = R.id.payment_credit_card;
      CompoundButton card = ViewBindings.findChildViewById(threeOptions, id);
      if (card == null) break missingId;
      id = R.id.payment_bank_transfer;
      CompoundButton transfer = ViewBindings.findChildViewById(threeOptions, id);
      if (transfer == null) break missingId;
      id = R.id.payment_virtual_account;
      CompoundButton virtualAccount = ViewBindings.findChildViewById(threeOptions, id);
      if (virtualAccount == null) break missingId;
      id = R.id.item_icon_row;
      LinearLayout twoOptions = ViewBindings.findChildViewById(root, id);
      if (twoOptions == null) break missingId;
      id = R.id.payment_clear;
      MaterialButton clear = ViewBindings.findChildViewById(twoOptions, id);
      if (clear == null) break missingId;
      // Same ids as in the first row but searched under twoOptions, so these are the second row's
      // views. They are typed as MaterialRadioButton here, while the first row's are plain
      // CompoundButton.
      id = R.id.payment_bank_transfer;
      MaterialRadioButton transferOnly = ViewBindings.findChildViewById(twoOptions, id);
      if (transferOnly == null) break missingId;
      id = R.id.payment_credit_card;
      MaterialRadioButton cardOnly = ViewBindings.findChildViewById(twoOptions, id);
      if (cardOnly == null) break missingId;
      id = R.id.payment_time;
      TextView time = ViewBindings.findChildViewById(twoOptions, id);
      if (time == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) break missingId;
      // Each row's binding receives its container first, then the views found inside it, in lookup
      // order.
      return new ActivitySelectPaymentMethodBinding((ConstraintLayout) root, confirmButton,
          new ImagePairRowBinding(threeOptions, card, transfer, virtualAccount),
          new ItemIconTextBinding(twoOptions, clear, transferOnly, cardOnly, time), toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
