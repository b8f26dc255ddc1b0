/*
 * Inflates layout/activity_about_us without a parent and gathers its views into one binding.
 * inflate looks up the toolbar, the header row, its two text rows and the address row, in that
 * order. The header and its two rows become a DualPaneBinding, and the address goes through
 * AboutUsContentBinding.bind. A missing view ends the lookup and throws, so a binding is built
 * only when all five views exist.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.DualPaneBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;

/**
 * Binding of layout/activity_about_us: the FAQ and privacy-policy rows (headerBinding's two
 * panes) and the address row (contentBinding).
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final DualPaneBinding headerBinding;

  @NonNull
  public final AboutUsContentBinding contentBinding;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull DualPaneBinding headerBinding, @NonNull AboutUsContentBinding contentBinding) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headerBinding = headerBinding;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from the XML are not applied until a caller
    // attaches it.
    View rootView = inflater.inflate(R.layout.activity_about_us, null, false);
    int id;
    // Each step stores its ID before the lookup, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.about_us_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) break missingId;
      id = R.id.about_us_faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) break missingId;
      id = R.id.about_us_privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) break missingId;
      id = R.id.about_us_address;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) break missingId;
      return new ActivityAboutUsBinding((LinearLayout) rootView, toolbar,
          new DualPaneBinding(header, faq, privacyPolicy, 3), AboutUsContentBinding.bind(address));
    }
    // The resource name has the form package:id/entry, so a missing FAQ row is reported as
    // ...:id/about_us_faq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
