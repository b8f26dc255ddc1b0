/*
 * Inflates a login form and collects its views into a binding whose fields are all set once
 * inflate() returns. inflate() looks up twelve children in a fixed order and throws on the first
 * one missing, naming it. Two guidelines and two extra labels are required but not kept, so the
 * form fails to bind without them even though no field holds them. The constructor itself stores
 * references without checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

public final class LoginFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton submitButton;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordLayout;

  public final MaterialToolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Takes the eight kept views after the root, in the order inflate() finds them; nothing here
   * checks for null.
   */
  public LoginFormBinding(final ConstraintLayout rootView,
      final MaterialButton submitButton, final TextInputEditText emailInput,
      final TextInputEditText passwordInput, final TextInputLayout emailLayout,
      final TextInputLayout passwordLayout, final MaterialToolbar toolbar,
      final TextView titleText, final TextView subtitleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LoginFormBinding inflate(final LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, and false
    // means nothing is attached; the caller places the view.
    final View root = inflater.inflate(2131558457, null, false);
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing. Only
    // the first missing view is reported, even when several are absent.
    missingId: {
      id = 2131361967;
      final MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362140;
      final TextInputEditText emailInput =
          (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362144;
      final TextInputEditText passwordInput =
          (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The two guideline lookups and the titleLabel and subtitleLabel lookups below only decide
      // success; their views are not passed to the constructor.
      id = R.id.guidelineLeft;
      final Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(root, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      final Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(root, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = 2131362692;
      final TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131362694;
      final TextInputLayout passwordLayout =
          (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.timeline_toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362936;
      final TextView titleLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131362937;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362973;
      final TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = 2131362974;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve lookups succeed, and it throws
      // ClassCastException if the layout's root has another class.
      return new LoginFormBinding((ConstraintLayout) root, submitButton, emailInput, passwordInput,
          emailLayout, passwordLayout, toolbar, titleText, subtitleText);
    }
    // getResourceName returns a "package:type/entry" string, so a form missing guidelineRight
    // fails with a message ending in "id/guidelineRight".
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
