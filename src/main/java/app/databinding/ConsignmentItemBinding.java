/*
 * Wraps one inflated consignment_item row and exposes its thirteen child views as fields, so
 * callers read them without repeated lookups. Either inflate path builds the view tree and hands
 * it to bind. bind resolves every id in a fixed order and only then calls the private constructor.
 * A caller with an already inflated row calls bind directly, and once built a binding only holds
 * references and never looks views up again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/consignment_item: a consigned item. */
public final class ConsignmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView condition;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView tagInfo;

  @NonNull
  public final TextView receipt;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View viewPublishPrice;

  @NonNull
  public final TextView tvTakeBackPriceCaption;

  @NonNull
  public final TextView tvTakeBackPrice;

  @NonNull
  public final TextView tvMinOfferPriceCaption;

  @NonNull
  public final TextView tvMinOfferPrice;

  @NonNull
  public final MaterialButton btnRemove;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   */
  private ConsignmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView description, @NonNull TextView condition, @NonNull TextView size, @NonNull TextView location, @NonNull TextView tagInfo, @NonNull TextView receipt, @NonNull View viewPublishPrice, @NonNull TextView tvTakeBackPriceCaption, @NonNull TextView tvTakeBackPrice, @NonNull TextView tvMinOfferPriceCaption, @NonNull TextView tvMinOfferPrice, @NonNull MaterialButton btnRemove) {
    this.rootView = rootView;
    this.image = image;
    this.description = description;
    this.condition = condition;
    this.size = size;
    this.location = location;
    this.tagInfo = tagInfo;
    this.receipt = receipt;
    this.viewPublishPrice = viewPublishPrice;
    this.tvTakeBackPriceCaption = tvTakeBackPriceCaption;
    this.tvTakeBackPrice = tvTakeBackPrice;
    this.tvMinOfferPriceCaption = tvMinOfferPriceCaption;
    this.tvMinOfferPrice = tvMinOfferPrice;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it; with
   * false the parent only supplies layout parameters to the inflater.
   */
  @NonNull
  public static ConsignmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so that the returned View is the layout's own root, which
    // bind needs; attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.consignment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. It also casts the root to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public static ConsignmentItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found; for
    // example, if image and description resolve but condition does not, it is left at
    // R.id.condition.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the exception below; the return inside is the only normal exit.
    missingId: {
      id = R.id.image;
      // View.findViewById also matches the root itself, not only its descendants.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }
      id = R.id.condition;
      TextView condition = rootView.findViewById(id);
      if (condition == null) {
        break missingId;
      }
      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }
      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }
      id = R.id.tagInfo;
      TextView tagInfo = rootView.findViewById(id);
      if (tagInfo == null) {
        break missingId;
      }
      id = R.id.receipt;
      TextView receipt = rootView.findViewById(id);
      if (receipt == null) {
        break missingId;
      }
      id = R.id.viewPublishPrice;
      View viewPublishPrice = rootView.findViewById(id);
      if (viewPublishPrice == null) {
        break missingId;
      }
      id = R.id.tvTakeBackPriceCaption;
      TextView tvTakeBackPriceCaption = rootView.findViewById(id);
      if (tvTakeBackPriceCaption == null) {
        break missingId;
      }
      id = R.id.tvTakeBackPrice;
      TextView tvTakeBackPrice = rootView.findViewById(id);
      if (tvTakeBackPrice == null) {
        break missingId;
      }
      id = R.id.tvMinOfferPriceCaption;
      TextView tvMinOfferPriceCaption = rootView.findViewById(id);
      if (tvMinOfferPriceCaption == null) {
        break missingId;
      }
      id = R.id.tvMinOfferPrice;
      TextView tvMinOfferPrice = rootView.findViewById(id);
      if (tvMinOfferPrice == null) {
        break missingId;
      }
      id = R.id.btnRemove;
      MaterialButton btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }
      return new ConsignmentItemBinding((ConstraintLayout) rootView, image, description, condition, size, location, tagInfo, receipt, viewPublishPrice, tvTakeBackPriceCaption, tvTakeBackPrice, tvMinOfferPriceCaption, tvMinOfferPrice, btnRemove);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
