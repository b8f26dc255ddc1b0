/*
 * Binds the details content, a FrameLayout root that holds a RecyclerView and the tooltips
 * include. bind finds both children in order and passes the include's view to the tooltips
 * binding, whose own check runs before this binding is built. The root is cast to FrameLayout, so
 * a layout with another root type fails with a ClassCastException.
 */
package S1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of consignment_item_details_content.xml, as the view-binding generator writes it. */
public final class ConsignmentItemDetailsContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConsignmentItemDetailsTooltipsBinding tooltipsContainer;

  private ConsignmentItemDetailsContentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ConsignmentItemDetailsTooltipsBinding tooltipsContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tooltipsContainer = tooltipsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentItemDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentItemDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own root for bind. An
    // attachToParent of true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.consignment_item_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsignmentItemDetailsContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tooltipsContainer;
      View tooltipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipsContainer == null) {
        break missingId;
      }
      // The view with id tooltipsContainer must itself be a FrameLayout root holding a tooltips
      // view, or the nested bind throws.
      ConsignmentItemDetailsTooltipsBinding binding_tooltipsContainer = ConsignmentItemDetailsTooltipsBinding.bind(tooltipsContainer);

      return new ConsignmentItemDetailsContentBinding((FrameLayout) rootView, recyclerView, binding_tooltipsContainer);
    }
    // This is reached only through a break, and id names the first lookup that came back null. For
    // example, it is R.id.tooltipsContainer when only the RecyclerView is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
