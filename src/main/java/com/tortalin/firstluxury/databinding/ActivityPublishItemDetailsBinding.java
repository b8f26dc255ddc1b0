/*
 * Wraps the inflated item-details layout and gives typed, non-null references to nineteen of its
 * views, plus a nested binding for the included loading container. An instance comes only from
 * inflate or bind. Inflate builds the view tree and hands its root to bind. Bind looks up each
 * child by id in a fixed order and passes them all to the private constructor. If any lookup
 * fails, bind stops at that id and throws, so a partly filled binding is never returned.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.databinding.ViewLoadingContainerBinding;
import com.tortalin.firstluxury.presentation.common.DealTimeCountdownView;
import com.tortalin.firstluxury.presentation.common.LockedScrollView;
import com.tortalin.firstluxury.presentation.common.item.ItemAssetsView;
import com.tortalin.firstluxury.presentation.common.item.ItemInfoView;

/** The binding of activity_publish_item_details.xml: the item details screen. */
public final class ActivityPublishItemDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the view it
   * receives to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button appointmentButton;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnMakeOffer;

  @NonNull
  public final Button cartButton;

  @NonNull
  public final LinearLayout ctUpComingViewAppointment;

  @NonNull
  public final DealTimeCountdownView dealView;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final ItemAssetsView itemAssetsView;

  @NonNull
  public final ItemInfoView itemInfoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LockedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUpComingViewAppointment;

  @NonNull
  public final LinearLayout viewGoCartAction;

  @NonNull
  public final TextView viewGoCartText;

  @NonNull
  public final LinearLayout viewMessage;

  @NonNull
  public final LinearLayout viewPublishAction;

  /**
   * Holds a binding for the included loading layout rather than a plain view, so that layout's
   * inner views are reached through this object; bind builds it from the view found under
   * R.id.layoutLoading.
   */
  @NonNull
  public final ViewLoadingContainerBinding layoutLoading;

  private ActivityPublishItemDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button appointmentButton, @NonNull Button btnAddToCart, @NonNull Button btnMakeOffer, @NonNull Button cartButton, @NonNull LinearLayout ctUpComingViewAppointment, @NonNull DealTimeCountdownView dealView, @NonNull Button detailsButton, @NonNull ItemAssetsView itemAssetsView, @NonNull ItemInfoView itemInfoView, @NonNull RecyclerView recyclerView, @NonNull LockedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tvMessage, @NonNull TextView tvPrice, @NonNull TextView tvUpComingViewAppointment, @NonNull LinearLayout viewGoCartAction, @NonNull TextView viewGoCartText, @NonNull LinearLayout viewMessage, @NonNull LinearLayout viewPublishAction, @NonNull ViewLoadingContainerBinding layoutLoading) {
    this.rootView = rootView;
    this.appointmentButton = appointmentButton;
    this.btnAddToCart = btnAddToCart;
    this.btnMakeOffer = btnMakeOffer;
    this.cartButton = cartButton;
    this.ctUpComingViewAppointment = ctUpComingViewAppointment;
    this.dealView = dealView;
    this.detailsButton = detailsButton;
    this.itemAssetsView = itemAssetsView;
    this.itemInfoView = itemInfoView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
    this.tvUpComingViewAppointment = tvUpComingViewAppointment;
    this.viewGoCartAction = viewGoCartAction;
    this.viewGoCartText = viewGoCartText;
    this.viewMessage = viewMessage;
    this.viewPublishAction = viewPublishAction;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, and every field points at a view found under it.
    return rootView;
  }

  @NonNull
  public static ActivityPublishItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not turned
    // into layout params; use the three-argument form when the root will sit inside a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the parent only
    // supplies layout params and the add happens below. Attaching here would make inflate return
    // the parent instead of the layout's own top view, and bind needs that top view to cast.
    View root = inflater.inflate(R.layout.activity_publish_item_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishItemDetailsBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so when a lookup fails and control breaks out, id
    // still names the view that was missing.
    int id;
    // A labeled block gives every failed check one exit: a break jumps past the return to the
    // single throw below.
    missingId: {
      id = R.id.appointmentButton;
      // Lookups run in this fixed order and stop at the first missing view. For example, if
      // appointmentButton and btnAddToCart are found but btnMakeOffer is not, id is left at
      // R.id.btnMakeOffer and the later views are never searched.
      Button appointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentButton == null) {
        break missingId;
      }

      id = R.id.btnAddToCart;
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnMakeOffer;
      Button btnMakeOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeOffer == null) {
        break missingId;
      }

      id = R.id.cartButton;
      Button cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.ctUpComingViewAppointment;
      LinearLayout ctUpComingViewAppointment = ViewBindings.findChildViewById(rootView, id);
      if (ctUpComingViewAppointment == null) {
        break missingId;
      }

      id = R.id.dealView;
      DealTimeCountdownView dealView = ViewBindings.findChildViewById(rootView, id);
      if (dealView == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.itemAssetsView;
      ItemAssetsView itemAssetsView = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsView == null) {
        break missingId;
      }

      id = R.id.itemInfoView;
      ItemInfoView itemInfoView = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUpComingViewAppointment;
      TextView tvUpComingViewAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvUpComingViewAppointment == null) {
        break missingId;
      }

      id = R.id.viewGoCartAction;
      LinearLayout viewGoCartAction = ViewBindings.findChildViewById(rootView, id);
      if (viewGoCartAction == null) {
        break missingId;
      }

      id = R.id.viewGoCartText;
      TextView viewGoCartText = ViewBindings.findChildViewById(rootView, id);
      if (viewGoCartText == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      LinearLayout viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.viewPublishAction;
      LinearLayout viewPublishAction = ViewBindings.findChildViewById(rootView, id);
      if (viewPublishAction == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // Looked up as a plain View, because the included layout is wrapped in its own binding
      // rather than used as a widget.
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // The included layout's binding is built only after its view is confirmed non-null.
      ViewLoadingContainerBinding layoutLoading = ViewLoadingContainerBinding.bind(layoutLoadingView);

      // Reached only when all twenty lookups succeed; the cast needs rootView to be a FrameLayout,
      // or a ClassCastException is thrown here.
      return new ActivityPublishItemDetailsBinding((FrameLayout) rootView, appointmentButton, btnAddToCart, btnMakeOffer, cartButton, ctUpComingViewAppointment, dealView, detailsButton, itemAssetsView, itemInfoView, recyclerView, scrollView, toolbar, tvMessage, tvPrice, tvUpComingViewAppointment, viewGoCartAction, viewGoCartText, viewMessage, viewPublishAction, layoutLoading);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, such as
    // com.tortalin.firstluxury:id/btnMakeOffer, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
