/*
 * Holds typed references to the price change request layout's views, looked up once by id so the
 * screen can read them as fields. inflate builds the layout and passes its root to bind. bind
 * finds each required view, wraps the included loading layout in its own binding, and fails at
 * once if any view is absent. The root must be a FrameLayout, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.databinding.ListingLoadingBinding;

/** The binding of activity_price_change_request.xml, as the view-binding generator writes it. */
public final class ActivityPriceChangeRequestBinding implements ViewBinding {
  /**
   * The layout's root, handed out through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTakeBackPrice;

  @NonNull
  public final TextView tvMinOfferTitle;

  @NonNull
  public final TextView tvMinOfferPrice;

  @NonNull
  public final RecyclerView rvSellingPrice;

  @NonNull
  public final Button btnSubmit;

  /**
   * The included loading layout, exposed as its own binding rather than as a bare view.
   */
  @NonNull
  public final ListingLoadingBinding viewLoading;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityPriceChangeRequestBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView imgItem, @NonNull TextView tvBrand, @NonNull TextView tvModel, @NonNull TextView tvTakeBackPrice, @NonNull TextView tvMinOfferTitle, @NonNull TextView tvMinOfferPrice, @NonNull RecyclerView rvSellingPrice, @NonNull Button btnSubmit, @NonNull ListingLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgItem = imgItem;
    this.tvBrand = tvBrand;
    this.tvModel = tvModel;
    this.tvTakeBackPrice = tvTakeBackPrice;
    this.tvMinOfferTitle = tvMinOfferTitle;
    this.tvMinOfferPrice = tvMinOfferPrice;
    this.rvSellingPrice = rvSellingPrice;
    this.btnSubmit = btnSubmit;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent stays false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceChangeRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so the result is the layout's own root even when a
    // parent is given; passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.activity_price_change_request, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceChangeRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id at the
    // first view that was not found.
    missingId: {
      id = R.id.toolbar;
      // The search runs under rootView, and null means no child has this id.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvTakeBackPrice;
      TextView tvTakeBackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBackPrice == null) {
        break missingId;
      }

      id = R.id.tvMinOfferTitle;
      TextView tvMinOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvMinOfferPrice;
      TextView tvMinOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferPrice == null) {
        break missingId;
      }

      id = R.id.rvSellingPrice;
      RecyclerView rvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvSellingPrice == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Found as a plain View because it is the root of an included layout; its binding is built
      // from it next.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ListingLoadingBinding binding_viewLoading = ListingLoadingBinding.bind(viewLoading);

      // Reached only when all ten views were found.
      return new ActivityPriceChangeRequestBinding((FrameLayout) rootView, toolbar, imgItem, tvBrand, tvModel, tvTakeBackPrice, tvMinOfferTitle, tvMinOfferPrice, rvSellingPrice, btnSubmit, binding_viewLoading);
    }
    // Turns the numeric id into its resource name, such as package:id/btnSubmit, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids fails here, when it is bound, rather than later when
    // the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
