/*
 * Holds a ConstraintLayout root with its MaterialButton and title TextView; the constructor stores
 * the three references without lookups or checks, and getRoot() returns the root as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConfirmBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final TextView titleText;

  public ConfirmBinding(final ConstraintLayout rootView,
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
