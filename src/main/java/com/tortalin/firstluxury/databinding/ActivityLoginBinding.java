/*
 * Binds the activity_login layout: a FrameLayout root with e-mail and password fields, a login
 * button, register and sign-up entries, three more login buttons, a forgot-password text, an
 * FLToolBar and an included loading overlay. Both inflate overloads finish in bind. bind looks up
 * thirteen children in a fixed order and builds the binding only if each one is present, wrapping
 * the overlay in a ViewLoadingContainerBinding. The first absent ID stops the search and is named
 * in the thrown NullPointerException.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.FLToolBar;

/** The binding of activity_login.xml (LoginActivity). */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginApple;

  @NonNull
  public final Button btnLoginFacebook;

  @NonNull
  public final Button btnLoginGoogle;

  @NonNull
  public final Button btnRegister;

  /**
   * Only the e-mail field also has its TextInputLayout bound, as layoutEmail; the password field
   * is reachable only as the edit text.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputLayout layoutEmail;

  /**
   * Typed as FLToolBar rather than MaterialToolbar, so a view of another class at R.id.toolbar
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FLToolBar toolbar;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvOtherLoginOptions;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Nested binding of the included overlay, built from the view found at
   * R.id.viewLoadingContainer.
   */
  @NonNull
  public final ViewLoadingContainerBinding viewLoadingContainer;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin, @NonNull Button btnLoginApple, @NonNull Button btnLoginFacebook, @NonNull Button btnLoginGoogle, @NonNull Button btnRegister, @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtPassword, @NonNull TextInputLayout layoutEmail, @NonNull FLToolBar toolbar, @NonNull TextView tvForgotPassword, @NonNull TextView tvOtherLoginOptions, @NonNull TextView tvSignUp, @NonNull ViewLoadingContainerBinding viewLoadingContainer) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginApple = btnLoginApple;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnRegister = btnRegister;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.layoutEmail = layoutEmail;
    this.toolbar = toolbar;
    this.tvForgotPassword = tvForgotPassword;
    this.tvOtherLoginOptions = tvOtherLoginOptions;
    this.tvSignUp = tvSignUp;
    this.viewLoadingContainer = viewLoadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and then added, so root is the layout root rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing child. For
    // example, a layout lacking tvSignUp passes the first eleven lookups and reports
    // R.id.tvSignUp.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginApple;
      Button btnLoginApple = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginApple == null) {
        break missingId;
      }

      id = R.id.btnLoginFacebook;
      Button btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btnLoginGoogle;
      Button btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // The layout is found separately from edtEmail, and nothing here checks that the edit text
      // sits inside it.
      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FLToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvOtherLoginOptions;
      TextView tvOtherLoginOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginOptions == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.viewLoadingContainer;
      View viewLoadingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingContainerView == null) {
        break missingId;
      }
      // Runs only after all thirteen lookups have passed. Any failure inside it propagates without
      // this method's missing-ID message.
      ViewLoadingContainerBinding viewLoadingContainer = ViewLoadingContainerBinding.bind(viewLoadingContainerView);
      // The cast requires a FrameLayout root; another type throws ClassCastException here.
      return new ActivityLoginBinding((FrameLayout) rootView, btnLogin, btnLoginApple, btnLoginFacebook, btnLoginGoogle, btnRegister, edtEmail, edtPassword, layoutEmail, toolbar, tvForgotPassword, tvOtherLoginOptions, tvSignUp, viewLoadingContainer);
    }
    // Turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
