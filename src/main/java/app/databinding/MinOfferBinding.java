/*
 * Binds the min_offer layout: a take-back input, the min-offer caption and hint, a check box, a
 * min-offer group with its input, and an error text, all under a LinearLayout root. inflate builds
 * the layout and defers to bind, and bind can also take a root inflated elsewhere. bind looks the
 * seven views up in order with findViewById and throws on the first missing one, naming it, so a
 * built instance holds a non-null reference in every field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tortalin.firstluxury.R;

/** Binding of layout/min_offer: the selling-price form. */
public final class MinOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText takeBackInput;

  @NonNull
  public final TextView minOfferText;

  @NonNull
  public final TextView minOfferHint;

  @NonNull
  public final CheckBox cbMinOffer;

  @NonNull
  public final LinearLayout tilMinOffer;

  /**
   * Found from the root like every other view, not through tilMinOffer, so it needs only to sit
   * somewhere in the layout.
   */
  @NonNull
  public final EditText minOfferInput;

  @NonNull
  public final TextView tvMinOfferError;

  private MinOfferBinding(@NonNull LinearLayout rootView, @NonNull EditText takeBackInput, @NonNull TextView minOfferText, @NonNull TextView minOfferHint, @NonNull CheckBox cbMinOffer, @NonNull LinearLayout tilMinOffer, @NonNull EditText minOfferInput, @NonNull TextView tvMinOfferError) {
    this.rootView = rootView;
    this.takeBackInput = takeBackInput;
    this.minOfferText = minOfferText;
    this.minOfferHint = minOfferHint;
    this.cbMinOffer = cbMinOffer;
    this.tilMinOffer = tilMinOffer;
    this.minOfferInput = minOfferInput;
    this.tvMinOfferError = tvMinOfferError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.min_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinOfferBinding bind(@NonNull View rootView) {
    int id;
    // findViewById also matches the root itself, so an ID on the root LinearLayout would satisfy a
    // lookup; when the two texts and the hint exist but the check box does not, id is left at
    // R.id.cbMinOffer and that is the ID reported.
    missingId: {
      id = R.id.takeBackInput;
      EditText takeBackInput = rootView.findViewById(id);
      if (takeBackInput == null) {
        break missingId;
      }
      id = R.id.minOfferText;
      TextView minOfferText = rootView.findViewById(id);
      if (minOfferText == null) {
        break missingId;
      }
      id = R.id.minOfferHint;
      TextView minOfferHint = rootView.findViewById(id);
      if (minOfferHint == null) {
        break missingId;
      }
      id = R.id.cbMinOffer;
      CheckBox cbMinOffer = rootView.findViewById(id);
      if (cbMinOffer == null) {
        break missingId;
      }
      id = R.id.tilMinOffer;
      LinearLayout tilMinOffer = rootView.findViewById(id);
      if (tilMinOffer == null) {
        break missingId;
      }
      id = R.id.minOfferInput;
      EditText minOfferInput = rootView.findViewById(id);
      if (minOfferInput == null) {
        break missingId;
      }
      id = R.id.tvMinOfferError;
      TextView tvMinOfferError = rootView.findViewById(id);
      if (tvMinOfferError == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other type throws ClassCastException after all seven
      // lookups pass.
      return new MinOfferBinding((LinearLayout) rootView, takeBackInput, minOfferText, minOfferHint, cbMinOffer, tilMinOffer, minOfferInput, tvMinOfferError);
    }
    // getResourceName yields a package:type/entry name, so a missing error text is reported as
    // id/tvMinOfferError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
