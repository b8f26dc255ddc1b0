/*
 * Wraps the view_loading_container layout, a lone FrameLayout exposed both as the root and as
 * viewLoadingContainer. Both inflate overloads build the view detached, attach it only when asked,
 * and pass it to bind, which performs no lookups.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of view_loading_container.xml: a loading overlay that screens include and show while a request runs. */
public final class ViewLoadingContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewLoadingContainer;

  private ViewLoadingContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewLoadingContainer) {
    this.rootView = rootView;
    this.viewLoadingContainer = viewLoadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingContainerBinding bind(@NonNull View rootView) {
    // The same FrameLayout fills both fields, so hiding viewLoadingContainer hides the whole root;
    // a root of another type throws a ClassCastException.
    return new ViewLoadingContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
