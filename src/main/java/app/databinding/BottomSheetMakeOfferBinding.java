/*
 * Binds the make-an-offer bottom sheet: a price input, a submit button, an error text, two minimum
 * offer price texts and an approximate-price group with its text. Both inflate overloads end in
 * bind, which resolves seven ids with ViewBindings.findChildViewById in a fixed order. It returns
 * a holder with final fields rooted at a LinearLayout. The first missing view stops the lookups
 * and raises a NullPointerException carrying that view's resource name.
 */
package app.databinding;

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
import com.google.android.material.textfield.TextInputEditText;
import com.tortalin.firstluxury.R;

/** The binding of bottom_sheet_make_offer.xml: the make-an-offer sheet. */
public final class BottomSheetMakeOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etOfferPrice;

  /**
   * Container for the approximate-price display. tvApproximatePrice is looked up from the root,
   * not from inside this group.
   */
  @NonNull
  public final LinearLayout groupApproximate;

  @NonNull
  public final TextView tvApproximatePrice;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMinOfferPrice;

  /**
   * Separate from tvMinOfferPrice, and both are required, so the layout must declare each id.
   */
  @NonNull
  public final TextView tvMinOfferPriceOriginal;

  private BottomSheetMakeOfferBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull TextInputEditText etOfferPrice, @NonNull LinearLayout groupApproximate, @NonNull TextView tvApproximatePrice, @NonNull TextView tvError, @NonNull TextView tvMinOfferPrice, @NonNull TextView tvMinOfferPriceOriginal) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etOfferPrice = etOfferPrice;
    this.groupApproximate = groupApproximate;
    this.tvApproximatePrice = tvApproximatePrice;
    this.tvError = tvError;
    this.tvMinOfferPrice = tvMinOfferPrice;
    this.tvMinOfferPriceOriginal = tvMinOfferPriceOriginal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMakeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMakeOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching the view. The addView below attaches it only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_make_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMakeOfferBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnSubmit, etOfferPrice, groupApproximate, tvApproximatePrice, tvError,
    // tvMinOfferPrice, tvMinOfferPriceOriginal. Only the first missing one is reported, so a
    // layout lacking two of them shows just the earlier one.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etOfferPrice;
      TextInputEditText etOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOfferPrice == null) {
        break missingId;
      }

      id = R.id.groupApproximate;
      LinearLayout groupApproximate = ViewBindings.findChildViewById(rootView, id);
      if (groupApproximate == null) {
        break missingId;
      }

      id = R.id.tvApproximatePrice;
      TextView tvApproximatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvApproximatePrice == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMinOfferPrice;
      TextView tvMinOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvMinOfferPriceOriginal;
      TextView tvMinOfferPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferPriceOriginal == null) {
        break missingId;
      }

      return new BottomSheetMakeOfferBinding((LinearLayout) rootView, btnSubmit, etOfferPrice, groupApproximate, tvApproximatePrice, tvError, tvMinOfferPrice, tvMinOfferPriceOriginal);
    }
    // Example: if only tvError is absent, the first four lookups succeed, id becomes R.id.tvError,
    // and the message ends with id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
