/*
 * Binds the welcome layout, with typed references to six buttons for continuing with different
 * accounts, registering and signing in, plus a nested binding for the loading container. Inflate
 * builds the layout, optionally adds it to a parent, and hands the root to bind. Bind checks each
 * child in order, binds the included loading layout last, and builds the instance only when
 * nothing is missing. Otherwise it throws, naming the first missing id.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of activity_welcome.xml (WelcomeActivity). */
public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Top view, exposed through getRoot; bind casts the view it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinueApple;

  @NonNull
  public final Button btnContinueEmail;

  @NonNull
  public final Button btnContinueFacebook;

  @NonNull
  public final Button btnContinueGoogle;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSignIn;

  /**
   * A nested binding for the included loading layout, not a plain view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final ViewLoadingContainerBinding viewLoadingContainer;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull Button btnContinueApple, @NonNull Button btnContinueEmail, @NonNull Button btnContinueFacebook, @NonNull Button btnContinueGoogle, @NonNull Button btnRegister, @NonNull Button btnSignIn, @NonNull ViewLoadingContainerBinding viewLoadingContainer) {
    this.rootView = rootView;
    this.btnContinueApple = btnContinueApple;
    this.btnContinueEmail = btnContinueEmail;
    this.btnContinueFacebook = btnContinueFacebook;
    this.btnContinueGoogle = btnContinueGoogle;
    this.btnRegister = btnRegister;
    this.btnSignIn = btnSignIn;
    this.viewLoadingContainer = viewLoadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even when attaching is requested, so inflate returns the layout's own root,
    // which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by a failed one, so it names the missing view
    // after a break.
    int id;
    missingId: {
      // Buttons are searched in this order and the first missing one ends the search; e.g. without
      // btnRegister, id ends at R.id.btnRegister and btnSignIn is never looked up.
      id = R.id.btnContinueApple;
      Button btnContinueApple = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueApple == null) {
        break missingId;
      }

      id = R.id.btnContinueEmail;
      Button btnContinueEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueEmail == null) {
        break missingId;
      }

      id = R.id.btnContinueFacebook;
      Button btnContinueFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueFacebook == null) {
        break missingId;
      }

      id = R.id.btnContinueGoogle;
      Button btnContinueGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueGoogle == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.viewLoadingContainer;
      // Looked up as a plain View, because it is wrapped in its own binding just below.
      View viewLoadingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingContainerView == null) {
        break missingId;
      }
      // Bound only after the included view is confirmed non-null.
      ViewLoadingContainerBinding viewLoadingContainer = ViewLoadingContainerBinding.bind(viewLoadingContainerView);
      // Reached only when all seven lookups succeed; rootView must be a FrameLayout.
      return new ActivityWelcomeBinding((FrameLayout) rootView, btnContinueApple, btnContinueEmail, btnContinueFacebook, btnContinueGoogle, btnRegister, btnSignIn, viewLoadingContainer);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
