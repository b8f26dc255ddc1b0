/*
 * Binds the view_time_slot row, exposing a date text and two buttons named option and delete.
 * inflate builds the row and passes the root to bind, which finds the three children by id in
 * order and throws a NullPointerException naming the first one absent. The root must be a
 * LinearLayout, because bind casts it before building the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of view_time_slot.xml, as the view-binding generator writes it. */
public final class ViewTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button optionButton;

  @NonNull
  public final Button deleteButton;

  /**
   * Private and called only from bind after all three lookups succeeded, so none of the references
   * is null.
   */
  private ViewTimeSlotBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText, @NonNull Button optionButton, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.optionButton = optionButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the returned view the row root; attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.view_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeSlotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result breaks out with id holding the failing id, so the constructor runs only
    // when all three children were found.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.optionButton;
      Button optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Both buttons are of type Button, so swapping optionButton and deleteButton here would
      // still compile; the order must follow the constructor.
      return new ViewTimeSlotBinding((LinearLayout) rootView, dateText, optionButton, deleteButton);
    }
    // For example, if dateText and optionButton exist but deleteButton does not, id equals
    // R.id.deleteButton and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
