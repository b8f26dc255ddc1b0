package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * rootView is typed FrameLayout. The MaterialCardView cast works because MaterialCardView is a
 * FrameLayout subclass.
 */
public final class ProductCardBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root type in getRoot()
  public final int variant;

  public final FrameLayout rootView;

  public final ImageView image;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public ProductCardBinding(final FrameLayout rootView,
      final ImageView image, final TextView titleText,
      final TextView subtitleText, final TextView priceText, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @Override
  public View getRoot() {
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
