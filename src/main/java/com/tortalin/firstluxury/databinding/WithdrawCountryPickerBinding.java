/*
 * Holds typed references to the views of the withdraw_country_picker layout. Each inflate overload
 * builds the view tree and passes it to bind. bind looks up the title view by id and throws a
 * NullPointerException naming that id if it is absent. The root LinearLayout serves both as the
 * root and as listItem.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of withdraw_country_picker.xml, as the view-binding generator writes it. */
public final class WithdrawCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView titleView;

  private WithdrawCountryPickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listItem, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawCountryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so a given parent only supplies
    // layout params. Attaching happens by hand on the next lines. If attachToParent is true and
    // parent is null, parent.addView throws.
    View root = inflater.inflate(R.layout.withdraw_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawCountryPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that failed, so the
    // single throw below can name it.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root view is passed twice, as rootView and as listItem, so both fields refer to the
      // same LinearLayout. The cast throws ClassCastException if the root is of another type.
      return new WithdrawCountryPickerBinding((LinearLayout) rootView, (LinearLayout) rootView, titleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
