package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.card.MaterialCardView;

/**
 * rootView is a FrameLayout in the product card (the MaterialCardView cast works because
 * MaterialCardView is a FrameLayout subclass) and a LinearLayout in the thirteen-view card.
 */
public final class ProductCardBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root type in getRoot()
  public final int variant;

  // A FrameLayout (the product card) or a LinearLayout (the thirteen-view card).
  public final ViewGroup rootView;

  public final ImageView image;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  // The views of the LinearLayout card; null in a product card, as the four above are in it.
  public final MaterialButton button;

  public final MaterialCardView cardView;

  /**
   * firstGroup and secondGroup are ConstraintLayout Groups, so changing the visibility of one
   * applies to every view it references.
   */
  public final Group firstGroup;

  public final Group secondGroup;

  public final TextView actionView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final TextView detailView;

  public final TextView dateView;

  public final TextView statusView;

  public final ConstraintLayout layout;

  public ProductCardBinding(final FrameLayout rootView,
      final ImageView image, final TextView titleText,
      final TextView subtitleText, final TextView priceText, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.button = null;
    this.cardView = null;
    this.firstGroup = null;
    this.secondGroup = null;
    this.actionView = null;
    this.titleView = null;
    this.subtitleView = null;
    this.priceView = null;
    this.detailView = null;
    this.dateView = null;
    this.statusView = null;
    this.layout = null;
  }

  /**
   * Eight TextView parameters follow one another, so a wrong order still compiles and binds text
   * to the wrong view.
   */
  public ProductCardBinding(LinearLayout rootView, MaterialButton button,
      MaterialCardView cardView, Group firstGroup, Group secondGroup,
      TextView actionView, TextView titleView, TextView subtitleView,
      TextView priceView, TextView detailView, TextView dateView,
      TextView statusView, ConstraintLayout layout, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = null;
    this.titleText = null;
    this.subtitleText = null;
    this.priceText = null;
    this.button = button;
    this.cardView = cardView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.actionView = actionView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.detailView = detailView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.layout = layout;
  }

  @Override
  public View getRoot() {
    if (rootView instanceof LinearLayout) {
      return rootView;
    }
    // Variant 0 returns the root as a FrameLayout. Any other value needs the root to be a
    // MaterialCardView, or the cast throws.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }
}
