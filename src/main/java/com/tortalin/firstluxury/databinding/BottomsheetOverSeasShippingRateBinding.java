/*
 * Binds the bottomsheet_over_seas_shipping_rate layout under a LinearLayout root. The layout holds
 * a title, two text views named icID and icSG, a tabs LinearLayout, a RecyclerView and a button.
 * inflate builds the view tree and hands it to bind, which resolves each child by id and throws a
 * NullPointerException as soon as one is missing. No adapter or listener is set here; the fields
 * are plain references for the caller to wire up.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of bottomsheet_over_seas_shipping_rate.xml: the shipping rates sheet. */
public final class BottomsheetOverSeasShippingRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fab;

  @NonNull
  public final TextView icID;

  @NonNull
  public final TextView icSG;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView title;

  private BottomsheetOverSeasShippingRateBinding(@NonNull LinearLayout rootView, @NonNull Button fab, @NonNull TextView icID, @NonNull TextView icSG, @NonNull RecyclerView recyclerview, @NonNull LinearLayout tabs, @NonNull TextView title) {
    this.rootView = rootView;
    this.fab = fab;
    this.icID = icID;
    this.icSG = icSG;
    this.recyclerview = recyclerview;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetOverSeasShippingRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetOverSeasShippingRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so root is the sheet itself. When attachToParent is true,
    // the view is added to parent by hand, and parent must then not be null.
    View root = inflater.inflate(R.layout.bottomsheet_over_seas_shipping_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetOverSeasShippingRateBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order fab, icID, icSG, recyclerview, tabs, title. For example, with every
    // view present except tabs, the checks stop at tabs and the message names R.id.tabs.
    missingId: {
      id = R.id.fab;
      Button fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.icID;
      TextView icID = ViewBindings.findChildViewById(rootView, id);
      if (icID == null) {
        break missingId;
      }

      id = R.id.icSG;
      TextView icSG = ViewBindings.findChildViewById(rootView, id);
      if (icSG == null) {
        break missingId;
      }

      // Held as a bare RecyclerView; no layout manager or adapter is attached by this class.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout. If it is not, the result is
      // a ClassCastException rather than the NullPointerException below.
      return new BottomsheetOverSeasShippingRateBinding((LinearLayout) rootView, fab, icID, icSG, recyclerview, tabs, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
