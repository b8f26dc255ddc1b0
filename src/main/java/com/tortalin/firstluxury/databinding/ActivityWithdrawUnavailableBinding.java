/*
 * Wraps the withdraw-unavailable screen's views, a LinearLayout root holding a toolbar and a text
 * view, as typed fields. A caller gets an instance from inflate, which inflates the layout and
 * passes the root to bind, or calls bind on a view it already holds. bind looks up each child by
 * id in a fixed order and throws if one is absent, so any instance it returns holds every view.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;

/** The binding of activity_withdraw_unavailable.xml, as the view-binding generator writes it. */
public final class ActivityWithdrawUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  @NonNull
  public final TextView tvWithDrawUnavailable;

  private ActivityWithdrawUnavailableBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar appbar, @NonNull TextView tvWithDrawUnavailable) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tvWithDrawUnavailable = tvWithDrawUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own top view rather than parent.
    // Attaching is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawUnavailableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // For example, if appbar is found but tvWithDrawUnavailable is not, id is
    // R.id.tvWithDrawUnavailable and the message names it.
    missingId: {
      id = R.id.appbar;
      MaterialToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.tvWithDrawUnavailable;
      TextView tvWithDrawUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawUnavailable == null) {
        break missingId;
      }

      return new ActivityWithdrawUnavailableBinding((LinearLayout) rootView, appbar, tvWithDrawUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
