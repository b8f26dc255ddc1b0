/*
 * Binds the fragment_faq layout, whose NestedScrollView root contains a RecyclerView. inflate
 * inflates without a parent and calls bind. bind looks up only the RecyclerView, because the
 * scroll view is the root itself.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/fragment_faq (one FAQ page's questions). */
public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFaqBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are not resolved against any container
    // here.
    return bind(inflater.inflate(R.layout.fragment_faq, null, false));
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      // The root is cast twice to the same type. A root that is not a NestedScrollView throws
      // ClassCastException.
      return new FragmentFaqBinding((NestedScrollView) rootView, (NestedScrollView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
