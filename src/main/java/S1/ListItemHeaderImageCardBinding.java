/*
 * Binds a FrameLayout row wrapping one MaterialCardView. bind finds the card, wraps it together
 * with the root, and throws naming R.id.card if the card is absent.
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
import com.google.android.material.card.MaterialCardView;
import com.tortalin.firstluxury.R;

/** Binding of layout/list_item_header_image_card (the shop's about-us card). */
public final class ListItemHeaderImageCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  private ListItemHeaderImageCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the three-argument inflate is offered. The layout is inflated unattached so bind
    // receives its root, then added to parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_header_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderImageCardBinding bind(@NonNull View rootView) {
    int id = R.id.card;
    // The view found is assigned to a MaterialCardView, so a view with this id of another class
    // fails the cast here.
    MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
    if (card != null) {
      // The root is cast to FrameLayout, so a different root type throws.
      return new ListItemHeaderImageCardBinding((FrameLayout) rootView, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
