/*
 * Binds item_assets, a merge layout whose children go straight into a parent the caller supplies,
 * so that parent serves as the root of this binding. inflate adds the children to the parent and
 * binds against it; bind alone can be used when the children are already in place.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.tortalin.firstluxury.R;

/** The binding of item_assets.xml (a merge layout): an item's photos and 360 views, one a page. */
public final class ItemAssetsBinding implements ViewBinding {
  /**
   * The caller's parent, not a view from the layout, because a merge layout has no root of its
   * own.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ViewPager2 subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemAssetsBinding(@NonNull ViewGroup rootView, @NonNull ImageView imgArrowLeft,
      @NonNull ImageView imgArrowRight, @NonNull ViewPager2 subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required, since a merge layout cannot be inflated without one.
   */
  @NonNull
  public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This two-argument inflate attaches the children to the parent, so there is no attachToParent
    // choice here.
    inflater.inflate(R.layout.item_assets, parent);
    return bind(parent);
  }

  /**
   * rootView must be the ViewGroup holding the merged children. The views are searched below it,
   * and the cast at the end throws if it is not a ViewGroup.
   */
  @NonNull
  public static ItemAssetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgArrowLeft;
      ImageView imgArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLeft == null) {
        break missingId;
      }
      id = R.id.imgArrowRight;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      ViewPager2 subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new ItemAssetsBinding((ViewGroup) rootView, imgArrowLeft, imgArrowRight,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
