/*
 * Binds the row_footer layout, whose root is itself a TextView with no children to look up.
 * inflate builds it and bind only casts the root, so this binding never throws a missing-view
 * error.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tortalin.firstluxury.R;

/** Binding of layout/row_footer: the note under the consignment rates. */
public final class RowFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RowFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFooterBinding bind(@NonNull View rootView) {
    // A root that is not a TextView fails here with a ClassCastException, the only way bind can
    // fail.
    return new RowFooterBinding((TextView) rootView);
  }
}
