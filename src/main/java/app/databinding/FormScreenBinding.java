/*
 * Binds the fourteen views of a form screen under a ConstraintLayout root: a toolbar, a title, a
 * divider, two selection views, two input layouts, five text inputs, a loading view and an action
 * button. inflate creates layout/activity_edit_account and hands its root to bind. bind looks each
 * view up by id and passes the views to the constructor by position. The get methods return the
 * inputs under the layout's names, so firstInput through fifthInput are the name, the phone
 * number, the current password, the new password and the confirmed new password.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortalin.firstluxury.R;

import com.tortalin.firstluxury.presentation.common.FLBlockLoadingView;
import com.tortalin.firstluxury.presentation.common.SelectionView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final View divider;

  @NonNull
  public final FLBlockLoadingView loadingView;

  @NonNull
  public final SelectionView firstSelection;

  @NonNull
  public final SelectionView secondSelection;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Parameter order differs from field order: after firstInput come fifthInput, fourthInput,
   * secondInput and thirdInput, which matches the order in which bind passes its lookups.
   */
  public FormScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText fifthInput, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputEditText secondInput, @NonNull TextInputEditText thirdInput,
      @NonNull View divider, @NonNull FLBlockLoadingView loadingView,
      @NonNull SelectionView firstSelection, @NonNull SelectionView secondSelection,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstInput = firstInput;
    this.fifthInput = fifthInput;
    this.fourthInput = fourthInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.divider = divider;
    this.loadingView = loadingView;
    this.firstSelection = firstSelection;
    this.secondSelection = secondSelection;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The edit-account screen (layout/activity_edit_account) under its own field names. */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and the caller
    // must attach it, for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_edit_account, null, false));
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Each argument's position decides its field: edt_name becomes firstInput, edt_phone_number
    // becomes secondInput, edt_current_password becomes thirdInput, edt_new_password becomes
    // fourthInput and edt_confirm_new_password becomes fifthInput. Reordering these lookups would
    // silently swap fields of the same type. findViewById returns null for an id the layout lacks,
    // and the root must be a ConstraintLayout or the cast throws.
    return new FormScreenBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.action_button), rootView.findViewById(R.id.edt_name),
        rootView.findViewById(R.id.edt_confirm_new_password),
        rootView.findViewById(R.id.edt_new_password), rootView.findViewById(R.id.edt_phone_number),
        rootView.findViewById(R.id.edt_current_password), rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.loading), rootView.findViewById(R.id.first_selection),
        rootView.findViewById(R.id.second_selection),
        rootView.findViewById(R.id.first_input_layout),
        rootView.findViewById(R.id.second_input_layout), rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.title_view));
  }

  /**
   * Returns the input bound from edt_name, held as firstInput.
   */
  public TextInputEditText getEdtName() {
    return firstInput;
  }

  /**
   * Returns the input bound from edt_phone_number, held as secondInput.
   */
  public TextInputEditText getEdtPhoneNumber() {
    return secondInput;
  }

  /**
   * Returns the input bound from edt_current_password, held as thirdInput.
   */
  public TextInputEditText getEdtCurrentPassword() {
    return thirdInput;
  }

  /**
   * Returns the input bound from edt_new_password, held as fourthInput.
   */
  public TextInputEditText getEdtNewPassword() {
    return fourthInput;
  }

  /**
   * Returns the input bound from edt_confirm_new_password, held as fifthInput.
   */
  public TextInputEditText getEdtConfirmNewPassword() {
    return fifthInput;
  }

  /**
   * Returns the view bound from the id loading.
   */
  public FLBlockLoadingView getLoading() {
    return loadingView;
  }
}
