/*
 * Binds a single bubble tooltips view inside a FrameLayout root; the content binding reaches it by
 * passing in the tooltipsContainer view. bind makes just one lookup, so any failure names
 * R.id.tooltips.
 */
package S1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView;

/** The binding of consignment_item_details_tooltips.xml, as the view-binding generator writes it. */
public final class ConsignmentItemDetailsTooltipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleTooltipsView tooltips;

  private ConsignmentItemDetailsTooltipsBinding(@NonNull FrameLayout rootView, @NonNull BubbleTooltipsView tooltips) {
    this.rootView = rootView;
    this.tooltips = tooltips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentItemDetailsTooltipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentItemDetailsTooltipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent only decides whether the inflated root is added to parent afterwards. The
    // inflater itself never attaches, so the returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.consignment_item_details_tooltips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsignmentItemDetailsTooltipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tooltips;
      // The lookup is typed by its assignment target, so a view with this id that is not a
      // BubbleTooltipsView fails with a ClassCastException here rather than coming back null.
      BubbleTooltipsView tooltips = ViewBindings.findChildViewById(rootView, id);
      if (tooltips == null) {
        break missingId;
      }

      return new ConsignmentItemDetailsTooltipsBinding((FrameLayout) rootView, tooltips);
    }
    // This is reached only when the tooltips view was not found; getResourceName turns the id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
