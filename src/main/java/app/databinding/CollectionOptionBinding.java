/*
 * Binds the form for collecting items in the seller's own country: a message, two radio options, a
 * store address, and inputs for address, postal code, date and time. bind finds all eight views
 * with View.findViewById and fails on the first one missing. Besides the public fields, the two
 * radio buttons are also exposed under a second pair of getter names. Reading which option is
 * checked, or what was typed, is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tortalin.firstluxury.R;

/** Binding of layout/collection_option: collecting items in the seller's own country: doorstep pickup or drop-off, address, date and time. */
public final class CollectionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RadioButton doorStepRadio;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtPostalCode;

  @NonNull
  public final EditText dateInput;

  @NonNull
  public final EditText timeInput;

  private CollectionOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView messageView, @NonNull RadioButton doorStepRadio, @NonNull RadioButton otherRadio, @NonNull TextView tvStoreAddress, @NonNull EditText edtAddress, @NonNull EditText edtPostalCode, @NonNull EditText dateInput, @NonNull EditText timeInput) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.doorStepRadio = doorStepRadio;
    this.otherRadio = otherRadio;
    this.tvStoreAddress = tvStoreAddress;
    this.edtAddress = edtAddress;
    this.edtPostalCode = edtPostalCode;
    this.dateInput = dateInput;
    this.timeInput = timeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // The names the collection-method listeners read the two options under: ToggleListener's
  // other option (checkBox) and RadioCheckedListener's doorstep option (homeDeliveryOption).
  @NonNull
  public RadioButton getCheckBox() {
    // Returns the same object as the public otherRadio field, not a copy, so state set through
    // either reference is shared.
    return otherRadio;
  }

  @NonNull
  public RadioButton getHomeDeliveryOption() {
    return doorStepRadio;
  }

  @NonNull
  public static CollectionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching so that bind receives the layout's own root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.collection_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view in this order.
    missingId: {
      id = R.id.messageView;
      // View.findViewById checks rootView itself and then its descendants, returning the first
      // match.
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }
      id = R.id.doorStepRadio;
      RadioButton doorStepRadio = rootView.findViewById(id);
      if (doorStepRadio == null) {
        break missingId;
      }
      id = R.id.otherRadio;
      RadioButton otherRadio = rootView.findViewById(id);
      if (otherRadio == null) {
        break missingId;
      }
      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }
      id = R.id.edtAddress;
      EditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }
      id = R.id.edtPostalCode;
      EditText edtPostalCode = rootView.findViewById(id);
      if (edtPostalCode == null) {
        break missingId;
      }
      id = R.id.dateInput;
      EditText dateInput = rootView.findViewById(id);
      if (dateInput == null) {
        break missingId;
      }
      id = R.id.timeInput;
      EditText timeInput = rootView.findViewById(id);
      if (timeInput == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new CollectionOptionBinding((LinearLayout) rootView, messageView, doorStepRadio, otherRadio, tvStoreAddress, edtAddress, edtPostalCode, dateInput, timeInput);
    }
    // For example, if only timeInput is absent, every earlier lookup succeeds and the message
    // names timeInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
