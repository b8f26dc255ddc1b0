/*
 * Binds the bottom_sheet_appointment_details layout: a booking's date, time and store address, an
 * action row, an action text and a loading spinner, under a FrameLayout root. inflate creates the
 * view tree and delegates to bind. bind finds six children by id in field order and returns a
 * binding only when all six are present. Callers then reach each view through the public final
 * fields, which are fixed once constructed.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of bottom_sheet_appointment_details.xml: a booked viewing. */
public final class BottomSheetAppointmentDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * This class only holds the spinner; it never changes its visibility or any other view state.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvTime;

  private BottomSheetAppointmentDetailsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutAction, @NonNull ProgressBar loading, @NonNull TextView tvAction, @NonNull TextView tvDate, @NonNull TextView tvStoreAddress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutAction = layoutAction;
    this.loading = loading;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
    this.tvStoreAddress = tvStoreAddress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against a
    // container until the caller adds the view to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so root is the inflated FrameLayout. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_appointment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAppointmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. For
    // example, a layout without tvTime reaches the throw with id equal to R.id.tvTime.
    missingId: {
      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching getRoot's return type.
      return new BottomSheetAppointmentDetailsBinding((FrameLayout) rootView, layoutAction, loading, tvAction, tvDate, tvStoreAddress, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
