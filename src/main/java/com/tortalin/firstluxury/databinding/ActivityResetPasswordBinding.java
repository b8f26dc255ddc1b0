/*
 * Gives typed, non-null references to the reset-password screen's views: two password fields, two
 * input layouts, a submit button, a title, a toolbar and an error text. Inflate builds the layout,
 * optionally adds it to a parent, then passes the root to bind. Bind checks each required child in
 * a fixed order and constructs the binding only when none is missing. Otherwise it throws, naming
 * the first absent id.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tortalin.firstluxury.R;

/** The binding of activity_reset_password.xml (ResetPasswordActivity). */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtReEnterPassword;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvReEnterPasswordError;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtReEnterPassword, @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout, @NonNull Button submitButton, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar, @NonNull TextView tvReEnterPasswordError) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtReEnterPassword = edtReEnterPassword;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvReEnterPasswordError = tvReEnterPasswordError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither attached nor given
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so inflate returns
    // the layout's own top view, which bind needs; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be given whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still identifies the view that could
    // not be found.
    int id;
    missingId: {
      // Search order matters for the error: if edtPassword is found but edtReEnterPassword is not,
      // the exception names edtReEnterPassword and the six later ids are not checked.
      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtReEnterPassword;
      TextInputEditText edtReEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtReEnterPassword == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReEnterPasswordError;
      TextView tvReEnterPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvReEnterPasswordError == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed; rootView must be a LinearLayout for the
      // cast.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, edtPassword, edtReEnterPassword, emailLayout, passwordLayout, submitButton, titleText, toolbar, tvReEnterPasswordError);
    }
    // Converts the leftover id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
