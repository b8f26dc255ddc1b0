/*
 * Binds a consignment info row, a LinearLayout root holding the consignment number and collection
 * text views. inflate produces the tree, bind finds both text views in order, and the binding is
 * created only when both exist.
 */
package S1;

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

/** The binding of list_item_consignment_info.xml, as the view-binding generator writes it. */
public final class ListItemConsignmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConsignmentNumber;

  @NonNull
  public final TextView tvCollection;

  private ListItemConsignmentInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConsignmentNumber, @NonNull TextView tvCollection) {
    this.rootView = rootView;
    this.tvConsignmentNumber = tvConsignmentNumber;
    this.tvCollection = tvCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConsignmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConsignmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView does that afterwards, so the returned root stays the
    // layout root. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_consignment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConsignmentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvConsignmentNumber;
      TextView tvConsignmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentNumber == null) {
        break missingId;
      }

      // This is reached only after the number view was found, so a failure from here on names
      // tvCollection.
      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      return new ListItemConsignmentInfoBinding((LinearLayout) rootView, tvConsignmentNumber, tvCollection);
    }
    // id names the missing view: R.id.tvConsignmentNumber if the first lookup failed, otherwise
    // R.id.tvCollection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
