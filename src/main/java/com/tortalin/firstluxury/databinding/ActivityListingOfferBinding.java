/*
 * Binds the activity_listing_offer layout: a FrameLayout root with a toolbar, a RecyclerView and
 * an included loading section wrapped in a ListingLoadingBinding. Both inflate overloads end in
 * bind. bind finds the three children in order, wraps the included section and builds the binding,
 * or throws naming the first missing ID.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;

/** The binding of activity_listing_offer.xml, as the view-binding generator writes it. */
public final class ActivityListingOfferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included view with ID frameContainer; its own child views are reached
   * through this object rather than through this class.
   */
  @NonNull
  public final ListingLoadingBinding frameContainer;

  private ActivityListingOfferBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull ListingLoadingBinding frameContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListingOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListingOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned root is the layout's own and not
    // the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_listing_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListingOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the view being sought, so a break leaves the first absent ID for the error
    // message.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      View frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      // Wrapping happens only after the lookup has succeeded. A failure inside
      // ListingLoadingBinding.bind propagates as it is, without this method's missing-ID message.
      ListingLoadingBinding binding_frameContainer = ListingLoadingBinding.bind(frameContainer);

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new ActivityListingOfferBinding((FrameLayout) rootView, toolbar, recyclerView, binding_frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
