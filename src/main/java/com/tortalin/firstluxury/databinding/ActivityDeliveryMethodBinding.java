/*
 * Binds the activity_delivery_method layout: a toolbar, two SelectionView pickers for country and
 * city, a local-delivery section, an overseas section and a submit button. Each section is wrapped
 * in its own binding. Only the single-argument inflate exists, and it does the lookups itself,
 * with no separate bind or parent-taking overload. DropOffLayout gives a second path to the local
 * section's slot-time EditText, so both routes reach the same field object.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.PublishItemBinding4;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.SelectionView;

/**
 * Binding of layout/activity_delivery_method: the country and city, the local section
 * (viewLocal) or the overseas one (viewOversea), and the save button.
 */
public final class ActivityDeliveryMethodBinding implements ViewBinding {
  /**
   * Public here, so callers may read the root directly as well as through getRoot.
   */
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final SelectionView country;
  @NonNull public final SelectionView city;
  @NonNull public final PublishItemBinding4 viewLocal;
  @NonNull public final DeliveryOverseaBinding viewOversea;
  @NonNull public final DropOffLayout dropOffLayout;
  @NonNull public final MaterialButton submit;

  /** The slot-time field of the local section, as the slot chooser names it. */
  public static final class DropOffLayout {
    @NonNull public final EditText input;

    /**
     * Package-private, so only this binding's constructor makes one.
     */
    DropOffLayout(@NonNull EditText input) {
      this.input = input;
    }
  }

  private ActivityDeliveryMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull SelectionView country, @NonNull SelectionView city,
      @NonNull PublishItemBinding4 viewLocal, @NonNull DeliveryOverseaBinding viewOversea,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.country = country;
    this.city = city;
    this.viewLocal = viewLocal;
    this.viewOversea = viewOversea;
    // Built from the viewLocal just assigned, so dropOffLayout.input and viewLocal.edtSlotTime are
    // the same EditText instance.
    this.dropOffLayout = new DropOffLayout(viewLocal.edtSlotTime);
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes give no LayoutParams until the caller
    // attaches the view, for example through setContentView.
    View rootView = inflater.inflate(R.layout.activity_delivery_method, null, false);
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view for the message
    // below.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.country;
      SelectionView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) break missingId;
      id = R.id.city;
      SelectionView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) break missingId;
      id = R.id.view_local;
      // Both sections are found as plain Views and are only wrapped after all six lookups pass.
      View viewLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewLocal == null) break missingId;
      id = R.id.view_oversea;
      View viewOversea = ViewBindings.findChildViewById(rootView, id);
      if (viewOversea == null) break missingId;
      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) break missingId;
      // The two sub-binding calls run only after every lookup has succeeded. Anything they throw
      // passes straight out, without the missing-ID message built below.
      return new ActivityDeliveryMethodBinding((ConstraintLayout) rootView, toolbar, country, city,
          PublishItemBinding4.bindDeliveryLocal(viewLocal), DeliveryOverseaBinding.bind(viewOversea),
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
