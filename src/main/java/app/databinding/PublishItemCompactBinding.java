/*
 * Gives typed access to the sixteen views of the publish_item_compact layout: the same views as
 * the summary layout plus material and authenticityCard. inflate attaches the layout's children to
 * the given parent and binds that parent, so the parent becomes the root that getRoot returns.
 * bind checks the IDs in field order, with material after condition and authenticityCard after
 * dustbag. It constructs the binding only if none is missing; otherwise the first absent ID aborts
 * the search with a NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/publish_item_compact (a merge layout): PublishItemView's compact layout, with material and the authenticity card. */
public final class PublishItemCompactBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, which may also hold views other than this
   * layout's.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgColorImage;

  @NonNull
  public final TextView colourText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView condition;

  @NonNull
  public final TextView material;

  @NonNull
  public final TextView hasBox;

  @NonNull
  public final TextView receipt;

  @NonNull
  public final TextView dustbag;

  @NonNull
  public final TextView authenticityCard;

  @NonNull
  public final LinearLayout viewPublishPrice;

  @NonNull
  public final TextView tvTakeBackPriceCaption;

  @NonNull
  public final TextView tvTakeBackPrice;

  @NonNull
  public final TextView tvMinOfferPriceCaption;

  @NonNull
  public final TextView tvMinOfferPrice;

  /**
   * Reached only from bind once all sixteen views are found. Adding a view means a field, a
   * parameter here and a lookup step in bind, with the arguments kept in the same order.
   */
  private PublishItemCompactBinding(@NonNull View rootView, @NonNull ImageView imgColorImage, @NonNull TextView colourText, @NonNull TextView description, @NonNull TextView location, @NonNull TextView size, @NonNull TextView condition, @NonNull TextView material, @NonNull TextView hasBox, @NonNull TextView receipt, @NonNull TextView dustbag, @NonNull TextView authenticityCard, @NonNull LinearLayout viewPublishPrice, @NonNull TextView tvTakeBackPriceCaption, @NonNull TextView tvTakeBackPrice, @NonNull TextView tvMinOfferPriceCaption, @NonNull TextView tvMinOfferPrice) {
    this.rootView = rootView;
    this.imgColorImage = imgColorImage;
    this.colourText = colourText;
    this.description = description;
    this.location = location;
    this.size = size;
    this.condition = condition;
    this.material = material;
    this.hasBox = hasBox;
    this.receipt = receipt;
    this.dustbag = dustbag;
    this.authenticityCard = authenticityCard;
    this.viewPublishPrice = viewPublishPrice;
    this.tvTakeBackPriceCaption = tvTakeBackPriceCaption;
    this.tvTakeBackPrice = tvTakeBackPrice;
    this.tvMinOfferPriceCaption = tvMinOfferPriceCaption;
    this.tvMinOfferPrice = tvMinOfferPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishItemCompactBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Runtime guard for Java callers that ignore @NonNull; the message is "parent" and nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is required for a merge layout, which has no root of its own; the
    // children are appended after any the parent already had.
    inflater.inflate(R.layout.publish_item_compact, parent);
    return bind(parent);
  }

  @NonNull
  public static PublishItemCompactBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block with id set to the lookup that failed; the code after
    // the block is reached only through a break, since success returns inside it.
    missingId: {
      id = R.id.imgColorImage;
      ImageView imgColorImage = ViewBindings.findChildViewById(rootView, id);
      if (imgColorImage == null) {
        break missingId;
      }

      id = R.id.colourText;
      TextView colourText = ViewBindings.findChildViewById(rootView, id);
      if (colourText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.material;
      TextView material = ViewBindings.findChildViewById(rootView, id);
      if (material == null) {
        break missingId;
      }

      id = R.id.hasBox;
      TextView hasBox = ViewBindings.findChildViewById(rootView, id);
      if (hasBox == null) {
        break missingId;
      }

      id = R.id.receipt;
      TextView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.dustbag;
      TextView dustbag = ViewBindings.findChildViewById(rootView, id);
      if (dustbag == null) {
        break missingId;
      }

      id = R.id.authenticityCard;
      TextView authenticityCard = ViewBindings.findChildViewById(rootView, id);
      if (authenticityCard == null) {
        break missingId;
      }

      id = R.id.viewPublishPrice;
      LinearLayout viewPublishPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPublishPrice == null) {
        break missingId;
      }

      id = R.id.tvTakeBackPriceCaption;
      TextView tvTakeBackPriceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBackPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvTakeBackPrice;
      TextView tvTakeBackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBackPrice == null) {
        break missingId;
      }

      id = R.id.tvMinOfferPriceCaption;
      TextView tvMinOfferPriceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvMinOfferPrice;
      TextView tvMinOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferPrice == null) {
        break missingId;
      }

      return new PublishItemCompactBinding(rootView, imgColorImage, colourText, description, location, size, condition, material, hasBox, receipt, dustbag, authenticityCard, viewPublishPrice, tvTakeBackPriceCaption, tvTakeBackPrice, tvMinOfferPriceCaption, tvMinOfferPrice);
    }
    // For example, a layout lacking authenticityCard passes the first ten lookups and fails at the
    // eleventh, so the message ends in id/authenticityCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
