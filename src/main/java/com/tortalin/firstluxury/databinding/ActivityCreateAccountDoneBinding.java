/*
 * Holds typed references to the views of the activity_create_account_done layout: a FrameLayout
 * root with a button, a progress bar, a toolbar and a message text. Both inflate overloads end in
 * bind. bind looks up each required child by ID in a fixed order and builds the binding only when
 * all four are found. Otherwise it throws, naming the first ID that was absent. The binding keeps
 * no state beyond these final references.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;

/** The binding of activity_create_account_done.xml (CreateAccountDoneActivity). */
public final class ActivityCreateAccountDoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to FrameLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  private ActivityCreateAccountDoneBinding(@NonNull FrameLayout rootView, @NonNull Button button, @NonNull ProgressBar loading, @NonNull MaterialToolbar toolbar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.button = button;
    this.loading = loading;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams until a caller, such
    // as setContentView, attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so root is the layout's own root and
    // not the parent, which is what inflate returns when attach is true. Passing parent still lets
    // the inflater build LayoutParams. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_create_account_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountDoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set to each ID just before its lookup, so a break leaves it on the first missing view.
    // For example, if button is found but loading is not, the message names R.id.loading.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      return new ActivityCreateAccountDoneBinding((FrameLayout) rootView, button, loading, toolbar, tvMessage);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
