/*
 * Binds the activity_my_listing layout: a LinearLayout root with a toolbar, a TabLayout and a
 * ViewPager2. Both inflate overloads end in bind. bind finds the three children in turn and builds
 * the binding, or throws naming the first ID that was not found. The binding itself holds only
 * these final references and adds no behaviour.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.tortalin.firstluxury.R;

/** The binding of activity_my_listing.xml, as the view-binding generator writes it. */
public final class ActivityMyListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private ActivityMyListingBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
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
  public static ActivityMyListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes give no LayoutParams until a caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the returned root is the layout's own.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id records each ID before its lookup. For example, if pager is absent, id is R.id.pager when
    // the block is left.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Here the tab strip is looked up as tabLayout, whereas the FAQ, offer and purchase bindings
      // look up tab_layout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ActivityMyListingBinding((LinearLayout) rootView, toolbar, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
