/*
 * Inflates layout/activity_collection_method, or binds an existing copy of it. It collects the
 * toolbar, two SelectionFields, an icon, the tooltip view, two included sections and the button.
 * Both inflate methods end in bind, which searches for each view in a fixed order and wraps the
 * two included sections in their own bindings. A missing view makes bind throw a
 * NullPointerException with that view's resource name, so a returned binding has all eight parts.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.databinding.CollectionOptionBinding;
import app.databinding.CollectionOverseaBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView;
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.SelectionField;

/** Binding of layout/activity_collection_method: choosing how consigned items are collected. */
public final class ActivityCollectionMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SelectionField secondSelection;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SelectionField firstSelection;

  @NonNull
  public final BubbleTooltipsView tooltips;

  @NonNull
  public final CollectionOptionBinding viewLocal;

  @NonNull
  public final CollectionOverseaBinding viewOversea;

  @NonNull
  public final MaterialButton button;

  private ActivityCollectionMethodBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SelectionField secondSelection, @NonNull ImageView icon, @NonNull SelectionField firstSelection, @NonNull BubbleTooltipsView tooltips, @NonNull CollectionOptionBinding viewLocal, @NonNull CollectionOverseaBinding viewOversea, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.secondSelection = secondSelection;
    this.icon = icon;
    this.firstSelection = firstSelection;
    this.tooltips = tooltips;
    this.viewLocal = viewLocal;
    this.viewOversea = viewOversea;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent;
    // attaching happens separately in the next step.
    View root = inflater.inflate(R.layout.activity_collection_method, parent, false);
    // attachToParent set to true with a null parent fails at addView with a NullPointerException,
    // so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionMethodBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought, so breaking out leaves id on the
    // first missing view.
    missingId: {
      id = R.id.toolbar;
      // Plain findViewById searches from rootView itself downward, so rootView itself could also
      // match an ID.
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.secondSelection;
      SelectionField secondSelection = rootView.findViewById(id);
      if (secondSelection == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.firstSelection;
      SelectionField firstSelection = rootView.findViewById(id);
      if (firstSelection == null) {
        break missingId;
      }
      id = R.id.tooltips;
      BubbleTooltipsView tooltips = rootView.findViewById(id);
      if (tooltips == null) {
        break missingId;
      }
      id = R.id.viewLocal;
      // The included sections are fetched as plain View objects and passed whole to their own
      // bindings' bind below.
      View viewLocalView = rootView.findViewById(id);
      if (viewLocalView == null) {
        break missingId;
      }
      id = R.id.viewOversea;
      View viewOverseaView = rootView.findViewById(id);
      if (viewOverseaView == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // The cast needs the root to be a FrameLayout; any other root class fails with a
      // ClassCastException.
      return new ActivityCollectionMethodBinding((FrameLayout) rootView, toolbar, secondSelection, icon, firstSelection, tooltips, CollectionOptionBinding.bind(viewLocalView), CollectionOverseaBinding.bind(viewOverseaView), button);
    }
    // Gives the ID's full name for the message, for example ...:id/viewOversea when that section
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
