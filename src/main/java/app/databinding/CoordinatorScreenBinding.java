/*
 * Holds a CoordinatorLayout root together with a RecyclerView and a NestedScrollView from the same
 * screen. The constructor stores them without checks, and getRoot() returns the CoordinatorLayout.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorScreenBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public CoordinatorScreenBinding(final CoordinatorLayout rootView,
      final RecyclerView recyclerView,
      final NestedScrollView scrollView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
