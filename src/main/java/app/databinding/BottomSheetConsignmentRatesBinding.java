/*
 * Binds the consignment rates bottom sheet: a close button, a tab row with Singapore and Indonesia
 * tabs, and a RecyclerView for the rates. Both inflate overloads delegate to bind, which finds the
 * five views in order with View.findViewById. It returns the holder rooted at a LinearLayout, or
 * throws a NullPointerException naming the first id it did not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tortalin.firstluxury.R;

/** Binding of layout/bottom_sheet_consignment_rates: the consignment rates sheet. */
public final class BottomSheetConsignmentRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * The tab container itself. The two tab TextViews are looked up from the root, not from this
   * container.
   */
  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tabSingapore;

  @NonNull
  public final TextView tabIndonesia;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetConsignmentRatesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose, @NonNull LinearLayout tabs, @NonNull TextView tabSingapore, @NonNull TextView tabIndonesia, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tabs = tabs;
    this.tabSingapore = tabSingapore;
    this.tabIndonesia = tabIndonesia;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConsignmentRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static BottomSheetConsignmentRatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_consignment_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConsignmentRatesBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id set to that view's id. For example, if tabs exists but
    // tabSingapore does not, the message ends in id/tabSingapore.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tabs;
      LinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.tabSingapore;
      TextView tabSingapore = rootView.findViewById(id);
      if (tabSingapore == null) {
        break missingId;
      }
      id = R.id.tabIndonesia;
      TextView tabIndonesia = rootView.findViewById(id);
      if (tabIndonesia == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // Throws a ClassCastException if the root is not a LinearLayout.
      return new BottomSheetConsignmentRatesBinding((LinearLayout) rootView, btnClose, tabs, tabSingapore, tabIndonesia, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
