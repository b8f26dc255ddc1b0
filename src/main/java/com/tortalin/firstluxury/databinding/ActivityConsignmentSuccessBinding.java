/*
 * Wraps a consignment-success root that has already been inflated. bind finds the button and the
 * ID text, checks each one, throws with the missing view's name if either is absent, and then
 * builds the binding. The constructor is public, so a binding can also be built from views found
 * elsewhere.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/activity_consignment_success; ConsignmentSuccessInflater makes it. */
public final class ActivityConsignmentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView titleText;

  public ActivityConsignmentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsignmentSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the layout IDs: consignment_button fills button, and
      // consignment_id_text fills titleText.
      id = R.id.consignment_button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.consignment_id_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout.
      return new ActivityConsignmentSuccessBinding((ConstraintLayout) rootView, button, titleText);
    }
    // id still holds the ID of the failed lookup, for example consignment_id_text when only the
    // button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
