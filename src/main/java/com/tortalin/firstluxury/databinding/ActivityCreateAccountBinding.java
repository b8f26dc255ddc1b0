/*
 * Inflates or binds layout activity_create_account, whose FrameLayout root holds text-input fields
 * for the name, e-mail, phone number, password and re-entered password, along with their layouts.
 * It also holds a checkbox and several text views, the tooltip views, the toolbar and an included
 * loading container. Both inflate methods end in bind. bind finds the twenty-two child views in a
 * fixed order, wraps the loading container in its own binding and hands everything to the private
 * constructor. If a view is absent, bind throws a NullPointerException naming it rather than
 * returning a partial binding.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView;
import com.tortalin.firstluxury.presentation.common.FLToolBar;

/** The binding of activity_create_account.xml (CreateAccountActivity). */
public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is private, unlike the view fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout clickArea;

  /**
   * The edit texts and their TextInputLayouts are separate fields, and each is found by its own
   * ID.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  /**
   * edtPassword and edtReEnterPassword are two independent fields; this binding does not compare
   * them.
   */
  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtReEnterPassword;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Typed only as View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View focusTarget;

  @NonNull
  public final LinearLayout groupPassword;

  @NonNull
  public final ImageView imgToolTips;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView phoneCodeText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout reEnterPasswordLayout;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final FLToolBar toolBar;

  @NonNull
  public final BubbleTooltipsView tooltips;

  /**
   * A nested binding, not a view; its own views come from ViewLoadingContainerBinding.bind on the
   * included layout.
   */
  @NonNull
  public final ViewLoadingContainerBinding viewLoading;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCreateAccountBinding(@NonNull FrameLayout rootView, @NonNull Button button, @NonNull CheckBox checkBox, @NonNull FrameLayout clickArea, @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtPhoneNumber, @NonNull TextInputEditText edtReEnterPassword, @NonNull TextInputLayout emailLayout, @NonNull View focusTarget, @NonNull LinearLayout groupPassword, @NonNull ImageView imgToolTips, @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout passwordLayout, @NonNull TextView phoneCodeText, @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout reEnterPasswordLayout, @NonNull TextView signInText, @NonNull TextView termsText, @NonNull FLToolBar toolBar, @NonNull BubbleTooltipsView tooltips, @NonNull ViewLoadingContainerBinding viewLoading) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.clickArea = clickArea;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtReEnterPassword = edtReEnterPassword;
    this.emailLayout = emailLayout;
    this.focusTarget = focusTarget;
    this.groupPassword = groupPassword;
    this.imgToolTips = imgToolTips;
    this.nameLayout = nameLayout;
    this.passwordLayout = passwordLayout;
    this.phoneCodeText = phoneCodeText;
    this.phoneLayout = phoneLayout;
    this.reEnterPasswordLayout = reEnterPasswordLayout;
    this.signInText = signInText;
    this.termsText = termsText;
    this.toolBar = toolBar;
    this.tooltips = tooltips;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that was cast from the inflated or given root.
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout params from the XML are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching later keeps the layout params generated from parent.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    // Attaching needs a non-null parent; a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends here, so an inflated root and a pre-existing root get the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id already
    // set.
    missingId: {
      id = R.id.button;
      // findChildViewById searches among rootView's descendants. A view whose class doesn't match
      // the declared type fails with a ClassCastException at the assignment.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        // A missing view stops the search at once, so later views are not looked up and only the
        // first absent view is reported.
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clickArea;
      FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      TextInputEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtReEnterPassword;
      TextInputEditText edtReEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtReEnterPassword == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      // Each TextInputLayout is found by its own ID; nothing here ties a layout to its edit text.
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.focusTarget;
      // focusTarget is fetched as any View, so its lookup only checks that it is present.
      View focusTarget = ViewBindings.findChildViewById(rootView, id);
      if (focusTarget == null) {
        break missingId;
      }

      id = R.id.groupPassword;
      LinearLayout groupPassword = ViewBindings.findChildViewById(rootView, id);
      if (groupPassword == null) {
        break missingId;
      }

      id = R.id.imgToolTips;
      ImageView imgToolTips = ViewBindings.findChildViewById(rootView, id);
      if (imgToolTips == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phoneCodeText;
      TextView phoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeText == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.reEnterPasswordLayout;
      TextInputLayout reEnterPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (reEnterPasswordLayout == null) {
        break missingId;
      }

      id = R.id.signInText;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.termsText;
      // termsText and signInText are plain TextViews; only their presence and class are checked.
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FLToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tooltips;
      // This is the BubbleTooltipsView; imgToolTips above is a separate ImageView with its own ID.
      BubbleTooltipsView tooltips = ViewBindings.findChildViewById(rootView, id);
      if (tooltips == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // The included loading container is only checked for presence here; its inner views are
      // handled by its own bind on the next line.
      View viewLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingView == null) {
        break missingId;
      }
      ViewLoadingContainerBinding viewLoading = ViewLoadingContainerBinding.bind(viewLoadingView);
      // The root cast requires a FrameLayout. The arguments follow the constructor's parameter
      // order exactly, which is also the order in which the fields are assigned.
      return new ActivityCreateAccountBinding((FrameLayout) rootView, button, checkBox, clickArea, edtEmail, edtName, edtPassword, edtPhoneNumber, edtReEnterPassword, emailLayout, focusTarget, groupPassword, imgToolTips, nameLayout, passwordLayout, phoneCodeText, phoneLayout, reEnterPasswordLayout, signInText, termsText, toolBar, tooltips, viewLoading);
    }
    // Reached only through a break; getResourceName gives, for example, ...:id/edtPhoneNumber when
    // that field is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
