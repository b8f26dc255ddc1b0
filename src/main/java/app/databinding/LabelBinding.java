/*
 * Holds a ConstraintLayout root and one TextView label; the constructor stores both without
 * checks, and getRoot() returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView label;

  public LabelBinding(final ConstraintLayout rootView, final TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
