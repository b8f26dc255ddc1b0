/*
 * Binds the bottom_sheet_view_appointment layout, all under a FrameLayout root: close and submit
 * buttons, a time input, a loading spinner, and text views for the date, store address and time
 * slot. A caller gets an instance through either inflate method, both of which end in bind, or
 * passes an existing view straight to bind. bind finds seven children by id in a set order. It
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of bottom_sheet_view_appointment.xml: the book-a-viewing sheet. */
public final class BottomSheetViewAppointmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  /**
   * This is the only EditText in the binding; the other fields are buttons, text views and a
   * progress bar.
   */
  @NonNull
  public final EditText etTime;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvTimeSlot;

  private BottomSheetViewAppointmentBinding(@NonNull FrameLayout rootView, @NonNull Button btnClose, @NonNull Button btnSubmit, @NonNull EditText etTime, @NonNull ProgressBar loading, @NonNull TextView tvDate, @NonNull TextView tvStoreAddress, @NonNull TextView tvTimeSlot) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etTime = etTime;
    this.loading = loading;
    this.tvDate = tvDate;
    this.tvStoreAddress = tvStoreAddress;
    this.tvTimeSlot = tvTimeSlot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the inflated sheet rather than parent. The optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_view_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every missing view jump to one shared throw instead of repeating it
    // seven times. id is set before each lookup so the throw can name that view.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etTime;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.tvTimeSlot;
      TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views. rootView must be a FrameLayout for the
      // cast.
      return new BottomSheetViewAppointmentBinding((FrameLayout) rootView, btnClose, btnSubmit, etTime, loading, tvDate, tvStoreAddress, tvTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
