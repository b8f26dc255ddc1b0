/*
 * Binds an item card laid out in a ConstraintLayout and exposes its nine child views as final
 * fields. inflate creates the tree and bind fills the fields, with getRoot as the view to place in
 * a container. The lookups here are nested ifs rather than a labelled block. The outcome is the
 * same: the first missing view stops the search and is named in the exception.
 */
package S1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.DealTimeCountdownView;

/** Binding of layout/item_info (an item card: photo, brand, model, price, deal countdown, store). */
public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandTextView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final DealTimeCountdownView dealTimeCounterView;

  /**
   * This field is typed as a plain View, so any widget may carry this id; only the View API, such
   * as click handling, is reachable through it.
   */
  @NonNull
  public final View itemButton;

  @NonNull
  public final ImageView itemImageView;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references at once, so this
   * one field can show or hide the minimum offer price views together.
   */
  @NonNull
  public final Group minOfferPriceGroup;

  @NonNull
  public final TextView minOfferPriceTextView;

  @NonNull
  public final TextView modelTextView;

  @NonNull
  public final TextView priceTextView;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brandTextView, @NonNull TextView counterTextView, @NonNull DealTimeCountdownView dealTimeCounterView, @NonNull View itemButton, @NonNull ImageView itemImageView, @NonNull Group minOfferPriceGroup, @NonNull TextView minOfferPriceTextView, @NonNull TextView modelTextView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.brandTextView = brandTextView;
    this.counterTextView = counterTextView;
    this.dealTimeCounterView = dealTimeCounterView;
    this.itemButton = itemButton;
    this.itemImageView = itemImageView;
    this.minOfferPriceGroup = minOfferPriceGroup;
    this.minOfferPriceTextView = minOfferPriceTextView;
    this.modelTextView = modelTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the three-argument inflate exists here, so callers pass the parent explicitly. The
    // layout is inflated unattached and added afterwards when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any failed check it still names the view that
    // was missing.
    int id = R.id.brand_text_view;
    TextView brandTextView = ViewBindings.findChildViewById(rootView, id);
    if (brandTextView != null) {
      id = R.id.counter_text_view;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView != null) {
        id = R.id.deal_time_counter_view;
        DealTimeCountdownView dealTimeCounterView = ViewBindings.findChildViewById(rootView, id);
        // The countdown is typed as DealTimeCountdownView; a view with this id of another class
        // fails the cast at this assignment.
        if (dealTimeCounterView != null) {
          id = R.id.item_button;
          View itemButton = ViewBindings.findChildViewById(rootView, id);
          if (itemButton != null) {
            id = R.id.item_image_view;
            ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemImageView != null) {
              id = R.id.min_offer_price_group;
              Group minOfferPriceGroup = ViewBindings.findChildViewById(rootView, id);
              if (minOfferPriceGroup != null) {
                id = R.id.min_offer_price_text_view;
                TextView minOfferPriceTextView = ViewBindings.findChildViewById(rootView, id);
                if (minOfferPriceTextView != null) {
                  id = R.id.model_text_view;
                  TextView modelTextView = ViewBindings.findChildViewById(rootView, id);
                  if (modelTextView != null) {
                    id = R.id.price_text_view;
                    TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
                    if (priceTextView != null) {
                      // This is reached only when all nine lookups succeeded. The root must be a
                      // ConstraintLayout, or the cast throws.
                      return new ItemInfoBinding((ConstraintLayout) rootView, brandTextView, counterTextView, dealTimeCounterView, itemButton, itemImageView, minOfferPriceGroup, minOfferPriceTextView, modelTextView, priceTextView);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Control falls through to here from whichever check failed. For example, with brand and
    // counter present but no deal countdown, id is R.id.deal_time_counter_view and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
