/*
 * Binds the consignment item details screen, a FrameLayout root with a toolbar and two included
 * layouts, content and loading. inflate builds the view tree and hands it to bind, which finds
 * each required child and wraps both includes in their own bindings, so one call also binds
 * content's inner tooltips layout. All fields are final and point into the tree that getRoot
 * returns.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.databinding.ListingLoadingBinding;

/** The binding of activity_consignment_item_details.xml, as the view-binding generator writes it. */
public final class ActivityConsignmentItemDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConsignmentItemDetailsContentBinding content;

  @NonNull
  public final ListingLoadingBinding loading;

  private ActivityConsignmentItemDetailsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ConsignmentItemDetailsContentBinding content, @NonNull ListingLoadingBinding loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsignmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not fitted to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsignmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, because inflating with
    // attach true would return the parent rather than the layout root that bind needs. An
    // attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consignment_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsignmentItemDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content include is bound at once. A view missing inside it throws from the nested
      // bind, naming its own id, before loading is looked up.
      ConsignmentItemDetailsContentBinding binding_content = ConsignmentItemDetailsContentBinding.bind(content);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ListingLoadingBinding binding_loading = ListingLoadingBinding.bind(loading);

      return new ActivityConsignmentItemDetailsBinding((FrameLayout) rootView, toolbar, binding_content, binding_loading);
    }
    // id still holds the lookup that failed. If toolbar is found but content is not, the break
    // leaves id at R.id.content and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
