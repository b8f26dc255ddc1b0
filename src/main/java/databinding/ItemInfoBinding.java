/*
 * Binds the views of a merge layout, whose children have no root of their own and go straight into
 * a caller's container. inflate adds them to the given parent and then binds from that parent, so
 * the parent becomes the binding's root and getRoot returns it. bind checks nine IDs in a fixed
 * order and throws on the first missing one, naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView;

/** The binding of view_item_info.xml (a merge layout): an item's brand, model, SKU and price. */
public final class ItemInfoBinding implements ViewBinding {
  /**
   * Typed as ViewGroup, not a specific layout class, because the root is whatever container the
   * merged views were added to.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final LinearLayout lnViewOffer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final BubbleTooltipsView tooltip;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvMinOfferPrice;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSku;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ItemInfoBinding(@NonNull ViewGroup rootView, @NonNull ImageView iconStart,
      @NonNull LinearLayout lnViewOffer, @NonNull TextView subtitleText,
      @NonNull BubbleTooltipsView tooltip, @NonNull TextView tvBrand,
      @NonNull TextView tvMinOfferPrice, @NonNull TextView tvModel, @NonNull TextView tvPrice,
      @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.lnViewOffer = lnViewOffer;
    this.subtitleText = subtitleText;
    this.tooltip = tooltip;
    this.tvBrand = tvBrand;
    this.tvMinOfferPrice = tvMinOfferPrice;
    this.tvModel = tvModel;
    this.tvPrice = tvPrice;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument form attaches to parent, which a merge layout requires. Its children are
    // appended after any views the parent already holds.
    inflater.inflate(R.layout.view_item_info, parent);
    // Binding from the parent searches all of its children in order. If the parent already
    // contains a view with one of these IDs, or inflate is called twice on it, the first match
    // found is the one bound.
    return bind(parent);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the first
      // of them, iconStart before tvSku.
      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }
      id = R.id.lnViewOffer;
      LinearLayout lnViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (lnViewOffer == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.tooltip;
      BubbleTooltipsView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }
      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }
      id = R.id.tvMinOfferPrice;
      TextView tvMinOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOfferPrice == null) {
        break missingId;
      }
      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvSku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }
      // The cast holds for any container. A root that is not a ViewGroup never reaches this line,
      // because findChildViewById finds nothing inside it and the first lookup already breaks out.
      return new ItemInfoBinding((ViewGroup) rootView, iconStart, lnViewOffer, subtitleText,
          tooltip, tvBrand, tvMinOfferPrice, tvModel, tvPrice, tvSku);
    }
    // The lookup failure becomes a NullPointerException that carries the resource name, not the
    // raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
