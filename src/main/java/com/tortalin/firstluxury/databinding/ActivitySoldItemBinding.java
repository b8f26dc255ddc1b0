/*
 * Binds the sold-items layout, exposing a toolbar, a RecyclerView and a ContentLoadingProgressBar.
 * Inflate builds the layout with no parent and passes it to bind. Bind looks up the three children
 * in order and returns a binding only when all are present, otherwise throwing with the missing
 * id's name.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;

/** Binding of layout/activity_sold_item (sold items). */
public final class ActivitySoldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ContentLoadingProgressBar bottomLoader;

  private ActivitySoldItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recycler, @NonNull ContentLoadingProgressBar bottomLoader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.bottomLoader = bottomLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Only a no-parent form exists, so the root's layout attributes are not turned into layout
    // params before bind runs.
    return bind(inflater.inflate(R.layout.activity_sold_item, null, false));
  }

  @NonNull
  public static ActivitySoldItemBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so a break leaves it pointing at the missing view; e.g. a
    // missing recycler leaves R.id.recycler here.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) break missingId;
      id = R.id.bottom_loader;
      ContentLoadingProgressBar bottomLoader = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoader == null) break missingId;
      // Reached only when toolbar, recycler and bottom_loader were all found; rootView must be a
      // LinearLayout.
      return new ActivitySoldItemBinding((LinearLayout) rootView, toolbar, recycler, bottomLoader);
    }
    // Builds the exception message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
