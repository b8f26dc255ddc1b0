/*
 * Turns the terms sheet layout into typed view references. inflate builds the view tree and hands
 * its root to bind, which looks up the title text and the list by id and wraps them together with
 * the root. bind stops at the first id it cannot find and throws a NullPointerException naming it,
 * so a caller gets either a complete binding or none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tortalin.firstluxury.R;

/** Binding of layout/bottomsheet_consignment_term_condition: the consignment terms sheet. */
public final class BottomsheetConsignmentTermConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomsheetConsignmentTermConditionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetConsignmentTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetConsignmentTermConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout
    // parameters but still returns the root itself, which bind needs; attaching is then done by
    // hand. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.bottomsheet_consignment_term_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetConsignmentTermConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      return new BottomsheetConsignmentTermConditionBinding((LinearLayout) rootView, titleText, recyclerView);
    }
    // Reached only through a break. If the title is found but the list is not, id is
    // R.id.recyclerView and the message ends in its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
