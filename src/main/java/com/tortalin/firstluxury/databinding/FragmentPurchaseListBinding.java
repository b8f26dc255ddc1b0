/*
 * Binds the fragment_purchase_list layout under a LinearLayout root: a title, a RecyclerView, an
 * empty-state LinearLayout, an action button and a bottom ProgressBar. inflate passes the inflated
 * view to bind, which resolves the five children by id in field order. The first absent id stops
 * the lookups and is reported in a NullPointerException, so a returned binding holds all five
 * views.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/fragment_purchase_list (a list of purchases or offers, its title and empty view). */
public final class FragmentPurchaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held alongside recyclerView. This class sets no visibility, so switching between the list and
   * the empty state is up to the caller.
   */
  @NonNull
  public final LinearLayout viewEmptyView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar bottomLoader;

  private FragmentPurchaseListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewEmptyView, @NonNull Button actionButton, @NonNull ProgressBar bottomLoader) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
    this.viewEmptyView = viewEmptyView;
    this.actionButton = actionButton;
    this.bottomLoader = bottomLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Only a one-argument inflate exists, so the view gets no parent and is never attached here.
    return bind(inflater.inflate(R.layout.fragment_purchase_list, null, false));
  }

  @NonNull
  public static FragmentPurchaseListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_title, recycler_view, view_empty_view, action_button,
    // bottom_loader. For example, a layout lacking only bottom_loader passes four checks and then
    // reports bottom_loader.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.view_empty_view;
      LinearLayout viewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyView == null) break missingId;
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      id = R.id.bottom_loader;
      ProgressBar bottomLoader = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoader == null) break missingId;
      // The root cast needs a LinearLayout at the top of the layout, or it throws
      // ClassCastException.
      return new FragmentPurchaseListBinding((LinearLayout) rootView, tvTitle, recyclerView, viewEmptyView, actionButton, bottomLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
