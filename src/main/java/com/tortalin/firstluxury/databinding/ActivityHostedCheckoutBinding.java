/*
 * Binds the activity_hosted_checkout layout, a ConstraintLayout root holding one WebView. Its
 * single inflate inflates without a parent and looks up the WebView. It then either wraps both
 * views or throws naming the missing ID; there is no bind or parent-taking overload.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortalin.firstluxury.R;

/** Binding of layout/activity_hosted_checkout: the hosted payment page in a WebView. */
public final class ActivityHostedCheckoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final WebView webView;

  private ActivityHostedCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostedCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_hosted_checkout, null, false);
    // With only one required view, no labelled block is needed, and a failed lookup throws at
    // once.
    int id = R.id.web_view;
    WebView webView = ViewBindings.findChildViewById(root, id);
    if (webView == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a ConstraintLayout.
    return new ActivityHostedCheckoutBinding((ConstraintLayout) root, webView);
  }
}
