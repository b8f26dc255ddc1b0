/*
 * Binds item_completion_set: two radio buttons, a caption text, a divider, and a group holding a
 * text input, under a LinearLayout root. inflate creates the layout and passes its root to bind,
 * and bind can also take a root inflated elsewhere. bind resolves the six IDs in a fixed order
 * with findViewById, which also matches the root, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tortalin.firstluxury.R;

/** Binding of layout/item_completion_set: the completion-set question of the details form. */
public final class PublishItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCompletionSet;

  /**
   * The two radio buttons are stored separately; the binding holds no logic tying their checked
   * states together.
   */
  @NonNull
  public final RadioButton completionRadio;

  @NonNull
  public final TextView tvCompletionSet;

  /**
   * Typed as a plain View, so any view type under R.id.viewDivider is accepted.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout tilCompletionSet;

  @NonNull
  public final EditText etCompletionSet;

  private PublishItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbCompletionSet, @NonNull RadioButton completionRadio, @NonNull TextView tvCompletionSet, @NonNull View viewDivider, @NonNull LinearLayout tilCompletionSet, @NonNull EditText etCompletionSet) {
    this.rootView = rootView;
    this.rbCompletionSet = rbCompletionSet;
    this.completionRadio = completionRadio;
    this.tvCompletionSet = tvCompletionSet;
    this.viewDivider = viewDivider;
    this.tilCompletionSet = tilCompletionSet;
    this.etCompletionSet = etCompletionSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_completion_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is rbCompletionSet, completionRadio, tvCompletionSet, viewDivider, tilCompletionSet,
    // etCompletionSet; if only the last is missing, the five earlier lookups succeed and the
    // message names id/etCompletionSet.
    missingId: {
      id = R.id.rbCompletionSet;
      RadioButton rbCompletionSet = rootView.findViewById(id);
      if (rbCompletionSet == null) {
        break missingId;
      }
      id = R.id.completionRadio;
      RadioButton completionRadio = rootView.findViewById(id);
      if (completionRadio == null) {
        break missingId;
      }
      id = R.id.tvCompletionSet;
      TextView tvCompletionSet = rootView.findViewById(id);
      if (tvCompletionSet == null) {
        break missingId;
      }
      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }
      id = R.id.tilCompletionSet;
      LinearLayout tilCompletionSet = rootView.findViewById(id);
      if (tilCompletionSet == null) {
        break missingId;
      }
      id = R.id.etCompletionSet;
      // Found from the root, not through tilCompletionSet, so it only has to exist somewhere in
      // the layout.
      EditText etCompletionSet = rootView.findViewById(id);
      if (etCompletionSet == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast; another type throws ClassCastException.
      return new PublishItemBinding((LinearLayout) rootView, rbCompletionSet, completionRadio, tvCompletionSet, viewDivider, tilCompletionSet, etCompletionSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
