/*
 * Pairs an email and a password TextInputEditText with their root view, which may be any View
 * type. getRoot() returns that root as stored, and nothing checks that the inputs sit inside it.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class CredentialsBinding implements ViewBinding {
  public final View rootView;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public CredentialsBinding(final View rootView,
      final TextInputEditText emailInput,
      final TextInputEditText passwordInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
