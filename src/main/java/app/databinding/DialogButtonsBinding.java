/*
 * Holds a LinearLayout root and its primary and secondary MaterialButtons. The constructor stores
 * the three references without checks, and getRoot() returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public DialogButtonsBinding(final LinearLayout rootView,
      final MaterialButton primaryButton,
      final MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
