/*
 * Binds the dialog_item_dots_menu layout, whose LinearLayout root holds two LinearLayout rows,
 * btnShare and layoutDelete. inflate inflates with no parent and goes straight to bind. bind finds
 * both rows by id and throws a NullPointerException naming the first one absent.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortalin.firstluxury.R;

/** Binding of layout/dialog_item_dots_menu, a cart item's menu: share and remove. */
public final class DialogItemDotsMenuBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final LinearLayout btnShare;
  @NonNull public final LinearLayout layoutDelete;

  private DialogItemDotsMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnShare,
      @NonNull LinearLayout layoutDelete) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.layoutDelete = layoutDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemDotsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no overload that takes a parent, so inflate always passes a null parent and never
    // attaches; placing the view is left to the caller.
    return bind(inflater.inflate(R.layout.dialog_item_dots_menu, null, false));
  }

  @NonNull
  public static DialogItemDotsMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) break missingId;
      // Looked up only after btn_share is found, so a failure here reports layout_delete.
      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) break missingId;
      // Returned only when both rows exist. The root must itself be a LinearLayout for the cast.
      return new DialogItemDotsMenuBinding((LinearLayout) rootView, btnShare, layoutDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
