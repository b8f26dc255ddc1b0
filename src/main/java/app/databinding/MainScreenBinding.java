/*
 * Joins a ConstraintLayout root with a MaterialToolbar and two nested bindings, the dual-pane list
 * and the timeline content. Each nested binding keeps its own root, and getRoot() returns only the
 * outer ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class MainScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DualPaneBinding dualPane;

  public final ContentTimelineBinding content;

  public final MaterialToolbar toolbar;

  public MainScreenBinding(final ConstraintLayout rootView, final DualPaneBinding dualPane,
      final ContentTimelineBinding content, final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.dualPane = dualPane;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
