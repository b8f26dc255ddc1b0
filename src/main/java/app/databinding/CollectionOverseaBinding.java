/*
 * Binds the form used when items come from another country: address and postal code inputs, plus a
 * text view for viewing shipping rates. inflate attaches only when asked and then calls bind,
 * which finds the three views by id. bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tortalin.firstluxury.R;

/** Binding of layout/collection_oversea: collecting items from another country: the address they are sent from. */
public final class CollectionOverseaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOverseaAddress;

  @NonNull
  public final EditText edtOverseaPostalCode;

  @NonNull
  public final TextView tvViewShippingRates;

  private CollectionOverseaBinding(@NonNull LinearLayout rootView, @NonNull EditText edtOverseaAddress, @NonNull EditText edtOverseaPostalCode, @NonNull TextView tvViewShippingRates) {
    this.rootView = rootView;
    this.edtOverseaAddress = edtOverseaAddress;
    this.edtOverseaPostalCode = edtOverseaPostalCode;
    this.tvViewShippingRates = tvViewShippingRates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionOverseaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.collection_oversea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionOverseaBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs, so a break leaves it at the missing view; with
    // several missing, the earliest in this order is reported.
    missingId: {
      id = R.id.edtOverseaAddress;
      EditText edtOverseaAddress = rootView.findViewById(id);
      if (edtOverseaAddress == null) {
        break missingId;
      }
      id = R.id.edtOverseaPostalCode;
      EditText edtOverseaPostalCode = rootView.findViewById(id);
      if (edtOverseaPostalCode == null) {
        break missingId;
      }
      id = R.id.tvViewShippingRates;
      TextView tvViewShippingRates = rootView.findViewById(id);
      if (tvViewShippingRates == null) {
        break missingId;
      }
      return new CollectionOverseaBinding((LinearLayout) rootView, edtOverseaAddress, edtOverseaPostalCode, tvViewShippingRates);
    }
    // For example, if both inputs exist but tvViewShippingRates does not, the message names
    // tvViewShippingRates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
