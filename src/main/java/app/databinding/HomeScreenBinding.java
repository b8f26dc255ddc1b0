/*
 * Ties a home screen's ConstraintLayout root to four nested bindings for its sections, plus a
 * RecyclerView and a MaterialToolbar, all passed in ready-made. Each nested binding keeps its own
 * root, so getRoot() here returns only the outer ConstraintLayout. A section's views are reached
 * through its binding field, for example dualPane.getFirstPane().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class HomeScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final HomeHeaderBinding header;

  public final DualPaneBinding dualPane;

  public final HomeContentBinding content;

  public final HomeFooterBinding footer;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public HomeScreenBinding(final ConstraintLayout rootView,
      final HomeHeaderBinding header, final DualPaneBinding dualPane,
      final HomeContentBinding content, final HomeFooterBinding footer,
      final RecyclerView recyclerView, final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.dualPane = dualPane;
    this.content = content;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
