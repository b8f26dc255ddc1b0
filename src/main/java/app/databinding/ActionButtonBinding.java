/*
 * Wraps a ConstraintLayout root and one MaterialButton as a ViewBinding; the constructor only
 * stores the two references, and getRoot() hands back the root unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public ActionButtonBinding(final ConstraintLayout rootView, final MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
