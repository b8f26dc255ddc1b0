/*
 * Holds a ConstraintLayout root with a MaterialButton and a title TextView. The constructor stores
 * the references without lookups or null checks, and getRoot() returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TitleButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final TextView titleText;

  public TitleButtonBinding(final ConstraintLayout rootView,
      final MaterialButton button, final TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
