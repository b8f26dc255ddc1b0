/*
 * Binds a FrameLayout row with one button child. bind makes only that lookup, so any failure names
 * R.id.button.
 */
package S1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/list_item_header_button (the shop's search bar). */
public final class ListItemHeaderButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  private ListItemHeaderButtonBinding(@NonNull FrameLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_header_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderButtonBinding bind(@NonNull View rootView) {
    int id = R.id.button;
    Button button = ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      // The root must be a FrameLayout; any other root type throws a ClassCastException here.
      return new ListItemHeaderButtonBinding((FrameLayout) rootView, button);
    }
    // This is reached when no view with id button is under the root, and the exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
