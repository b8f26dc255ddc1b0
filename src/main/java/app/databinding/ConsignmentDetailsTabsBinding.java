/*
 * Binds a tabbed layout made of a TabLayout, a FrameLayout container and three included sections,
 * each wrapped in its own binding. bind finds each child with ViewBindings.findChildViewById and
 * passes each included view to the matching binding's bind, so a returned binding already holds
 * the nested section bindings. A missing id in this layout raises a NullPointerException naming
 * that id; an exception from a nested bind passes through unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.tortalin.firstluxury.R;

/** Binding of layout/consignment_details_tabs: a consignment's details under tabs, one section a tab (ConsignmentDetailsViewHolder). */
public final class ConsignmentDetailsTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout detailsContainer;

  /**
   * A nested binding whose root is the view this layout gives the deliveryTerm id.
   */
  @NonNull
  public final ConsignmentDeliveryTermBinding deliveryTerm;

  @NonNull
  public final ConsignmentWithdrawInfoBinding itemInfo;

  @NonNull
  public final ConsignmentPriceChangeInfoBinding details;

  private ConsignmentDetailsTabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull FrameLayout detailsContainer, @NonNull ConsignmentDeliveryTermBinding deliveryTerm, @NonNull ConsignmentWithdrawInfoBinding itemInfo, @NonNull ConsignmentPriceChangeInfoBinding details) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.detailsContainer = detailsContainer;
    this.deliveryTerm = deliveryTerm;
    this.itemInfo = itemInfo;
    this.details = details;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentDetailsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentDetailsTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so that bind gets this layout's root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.consignment_details_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsignmentDetailsTabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, including those of the included views, so a break reports the
    // first absent one in this order.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      FrameLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.deliveryTerm;
      View deliveryTermView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTermView == null) {
        break missingId;
      }
      // The section's views are resolved right away. ConsignmentDeliveryTermBinding.bind does no
      // lookups, so it fails only if the included root is not a LinearLayout.
      ConsignmentDeliveryTermBinding deliveryTerm = ConsignmentDeliveryTermBinding.bind(deliveryTermView);

      id = R.id.itemInfo;
      View itemInfoView = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoView == null) {
        break missingId;
      }
      // An exception from this nested bind is not caught by the label, so it leaves this method as
      // thrown rather than as the missing-id message below.
      ConsignmentWithdrawInfoBinding itemInfo = ConsignmentWithdrawInfoBinding.bind(itemInfoView);

      id = R.id.details;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      ConsignmentPriceChangeInfoBinding details = ConsignmentPriceChangeInfoBinding.bind(detailsView);

      // The nested bindings share their views with this tree; this binding only adds typed
      // references to their roots and contents.
      return new ConsignmentDetailsTabsBinding((LinearLayout) rootView, tabLayout, detailsContainer, deliveryTerm, itemInfo, details);
    }
    // A missing included view is reported under its include id. For example, if only the third
    // section is absent, the message names details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
