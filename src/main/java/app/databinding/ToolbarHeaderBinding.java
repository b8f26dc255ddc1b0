/*
 * Holds a ConstraintLayout root with a MaterialToolbar and a title TextView. The constructor
 * stores all three without checks, and getRoot() returns the root, not the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialToolbar toolbar;

  public final TextView titleText;

  public ToolbarHeaderBinding(final ConstraintLayout rootView,
      final MaterialToolbar toolbar, final TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
