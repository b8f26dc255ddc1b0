/*
 * Holds typed references to the forgot-password layout's views: a button, an email input, a
 * progress bar and a toolbar. Either inflate overload creates the layout and passes the root to
 * bind. bind looks up each required id in turn and builds the holder, or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the FrameLayout that
 * the other views live under.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.tortalin.firstluxury.R;

/** The binding of activity_forgot_password.xml (ForgotPasswordActivity). */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private, so callers reach it only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityForgotPasswordBinding(@NonNull FrameLayout rootView, @NonNull Button button, @NonNull TextInputEditText edtEmail, @NonNull ProgressBar loading, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.edtEmail = edtEmail;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent only supplies layout
    // params. The addView below attaches the view only when asked, and then a null parent makes it
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so the error below names the first missing view. For example, if button is found but
    // edtEmail is not, the message ends with id/edtEmail.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if the view passed in is not a FrameLayout.
      return new ActivityForgotPasswordBinding((FrameLayout) rootView, button, edtEmail, loading, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
