/*
 * Binds the activity_my_purchase layout: a LinearLayout root with a toolbar, a TabLayout and a
 * ViewPager2. inflate inflates with no parent and hands the root to bind. bind finds the three
 * children in order and returns the binding, or throws naming the first missing ID. No overload
 * takes a parent, so attaching the view is up to the caller.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.tortalin.firstluxury.R;

/** Binding of layout/activity_my_purchase (my purchases, one tab a status group). */
public final class ActivityMyPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private ActivityMyPurchaseBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes give no LayoutParams until the view is
    // attached.
    return bind(inflater.inflate(R.layout.activity_my_purchase, null, false));
  }

  @NonNull
  public static ActivityMyPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, leaving the block keeps the ID of the first view
    // not found. For example, a missing toolbar is reported before the other two are sought.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // The tab strip is sought under tab_layout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) break missingId;
      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityMyPurchaseBinding((LinearLayout) rootView, toolbar, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
