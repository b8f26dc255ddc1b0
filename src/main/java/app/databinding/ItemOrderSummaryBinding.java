/*
 * Holds the views of item_order_summary: an item-count text, a checkout list, a total group with
 * its text, and a divider. Unlike most bindings here it has no bind method and no single-argument
 * inflate; the three-argument inflate performs the lookups itself, so an instance can only come
 * from a freshly inflated layout. rootView is public as well as returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortalin.firstluxury.R;

/** Binding of layout/item_order_summary: an order's items, their count and its total. */
public final class ItemOrderSummaryBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView tvItemCount;
  @NonNull public final RecyclerView rvCheckoutItem;
  @NonNull public final LinearLayout viewTotal;
  @NonNull public final TextView tvTotal;
  /**
   * Typed as a TextView, so the view under R.id.divider must be one or the assignment in inflate
   * throws ClassCastException.
   */
  @NonNull public final TextView divider;

  private ItemOrderSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemCount,
      @NonNull RecyclerView rvCheckoutItem, @NonNull LinearLayout viewTotal,
      @NonNull TextView tvTotal, @NonNull TextView divider) {
    this.rootView = rootView;
    this.tvItemCount = tvItemCount;
    this.rvCheckoutItem = rvCheckoutItem;
    this.viewTotal = viewTotal;
    this.tvTotal = tvTotal;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the parent's layout params; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in field order and search only below the root; the first null leaves its ID in
    // id, so a missing total text with the earlier three present leaves R.id.tv_total for the
    // message.
    missingId: {
      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(root, id);
      if (tvItemCount == null) break missingId;
      id = R.id.rv_checkout_item;
      RecyclerView rvCheckoutItem = ViewBindings.findChildViewById(root, id);
      if (rvCheckoutItem == null) break missingId;
      id = R.id.view_total;
      LinearLayout viewTotal = ViewBindings.findChildViewById(root, id);
      if (viewTotal == null) break missingId;
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(root, id);
      if (tvTotal == null) break missingId;
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) break missingId;
      // The root must be a LinearLayout for this cast to succeed.
      return new ItemOrderSummaryBinding((LinearLayout) root, tvItemCount, rvCheckoutItem,
          viewTotal, tvTotal, divider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
