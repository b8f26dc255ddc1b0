/*
 * Gives typed access to the views of fragment_listing: a sold section, two buttons, a list with a
 * bottom loader, an empty-state group with its text, a block loading view, and an included
 * container wrapped in its own ListingLoadingBinding. inflate builds the layout without attaching
 * it unless asked, then hands the root to bind. bind resolves nine IDs in a fixed order and throws
 * on the first missing one, so every field of a built instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.databinding.ListingLoadingBinding;
import com.tortalin.firstluxury.presentation.common.FLBlockLoadingView;

/** The binding of fragment_listing.xml, as the view-binding generator writes it. */
public final class ItemInfoBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout viewSoldSection;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContentLoadingProgressBar bottomLoader;

  @NonNull
  public final LinearLayout viewEmptyView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final FLBlockLoadingView noneBlockLoading;

  /**
   * Exposed as a nested binding rather than a View; it is built from the view found under
   * R.id.frameContainer.
   */
  @NonNull
  public final ListingLoadingBinding frameContainer;

  private ItemInfoBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout viewSoldSection, @NonNull Button button, @NonNull RecyclerView recyclerView, @NonNull ContentLoadingProgressBar bottomLoader, @NonNull LinearLayout viewEmptyView, @NonNull TextView emptyText, @NonNull Button secondaryButton, @NonNull FLBlockLoadingView noneBlockLoading, @NonNull ListingLoadingBinding frameContainer) {
    this.rootView = rootView;
    this.viewSoldSection = viewSoldSection;
    this.button = button;
    this.recyclerView = recyclerView;
    this.bottomLoader = bottomLoader;
    this.viewEmptyView = viewEmptyView;
    this.emptyText = emptyText;
    this.secondaryButton = secondaryButton;
    this.noneBlockLoading = noneBlockLoading;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.fragment_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves id set
    // to that view's ID; with viewSoldSection and button present but recyclerView absent, the
    // exception names id/recyclerView.
    missingId: {
      id = R.id.viewSoldSection;
      // findChildViewById looks only below the root, so none of these IDs may sit on the root
      // FrameLayout itself.
      LinearLayout viewSoldSection = ViewBindings.findChildViewById(rootView, id);
      if (viewSoldSection == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottomLoader;
      ContentLoadingProgressBar bottomLoader = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoader == null) {
        break missingId;
      }

      id = R.id.viewEmptyView;
      LinearLayout viewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.noneBlockLoading;
      FLBlockLoadingView noneBlockLoading = ViewBindings.findChildViewById(rootView, id);
      if (noneBlockLoading == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      // The container is first found as a plain View so that its absence is reported by ID here
      // before it is wrapped.
      View frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      ListingLoadingBinding binding_frameContainer = ListingLoadingBinding.bind(frameContainer);

      // The root is cast to FrameLayout; a root of another type throws ClassCastException after
      // all nine lookups succeed.
      return new ItemInfoBinding2((FrameLayout) rootView, viewSoldSection, button, recyclerView, bottomLoader, viewEmptyView, emptyText, secondaryButton, noneBlockLoading, binding_frameContainer);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
