/*
 * Wraps the listing_loading layout, whose FrameLayout root is also exposed as
 * viewLoadingContainer. inflate creates the tree and calls bind, which searches for no children
 * and only casts the root.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of listing_loading.xml, as the view-binding generator writes it. */
public final class ListingLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewLoadingContainer;

  private ListingLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewLoadingContainer) {
    this.rootView = rootView;
    this.viewLoadingContainer = viewLoadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.listing_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingLoadingBinding bind(@NonNull View rootView) {
    // Both fields receive the same root object, so viewLoadingContainer and getRoot() are the same
    // view; the only failure is a ClassCastException if the root is not a FrameLayout.
    return new ListingLoadingBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
