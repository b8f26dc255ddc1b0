/*
 * Holds typed references to the toolbar, button and list of the fragment_add_item_step layout, so
 * screen code reads fields instead of looking views up again. Both inflate overloads build the
 * view tree and pass its root to bind, which finds the three views by id and throws a
 * NullPointerException naming the first id it cannot find. bind also accepts a tree inflated
 * elsewhere, as long as its root is a FrameLayout.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/fragment_add_item_step: an add-item step: toolbar, list, button. */
public final class FragmentSelectItemBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView rvBrand;

  /**
   * Only bind calls this, and only after all three lookups returned a view, so no field is ever
   * null.
   */
  private FragmentSelectItemBrandBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton button, @NonNull RecyclerView rvBrand) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.button = button;
    this.rvBrand = rvBrand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // is what bind needs; the parent still supplies layout parameters. With attachToParent true
    // the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_add_item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectItemBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // The field rvBrand is filled from the id recyclerView; no id named after the field is read.
      id = R.id.recyclerView;
      RecyclerView rvBrand = rootView.findViewById(id);
      if (rvBrand == null) {
        break missingId;
      }
      return new FragmentSelectItemBrandBinding((FrameLayout) rootView, toolbar, button, rvBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
