package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Shared by layouts with different root types. The root and both image fields are typed View so
 * they can hold each layout's classes.
 */
public final class ImagePairRowBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int variant;

  @NonNull
  public final View rootView;

  @NonNull
  public final View firstImageView;

  @NonNull
  public final View secondImageView;

  @NonNull
  public final TextView subtitleView;

  public ImagePairRowBinding(@NonNull View rootView, @NonNull View firstImageView,
      @NonNull TextView subtitleView, @NonNull TextView secondImageView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.subtitleView = subtitleView;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0 and 1 expect a LinearLayout root, and 2 to 4 expect a ConstraintLayout; a
    // mismatched root throws ClassCastException. Any other variant returns the root uncast.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      default:
        return rootView;
    }
  }

  /**
   * Always variant 3, whose ConstraintLayout root matches the cast for that case in getRoot.
   */
  public ImagePairRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull TextView subtitleView) {
    this.variant = 3;
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.subtitleView = subtitleView;
  }

  // The payment screen's card and bank-transfer options (variant 0), which it checks and unchecks;
  // the virtual account is secondImage.
  public android.widget.CompoundButton label;

  public android.widget.CompoundButton firstImage;

  /**
   * The payment screen's row of three options (variant 0, a LinearLayout root): label is the
   * card option, firstImage bank transfer and secondImage the virtual account.
   */
  public ImagePairRowBinding(@NonNull LinearLayout rootView,
      @NonNull android.widget.CompoundButton label,
      @NonNull android.widget.CompoundButton firstImage,
      @NonNull android.widget.CompoundButton secondImage) {
    this.variant = 0;
    this.rootView = rootView;
    this.firstImageView = firstImage;
    this.secondImageView = secondImage;
    this.subtitleView = label;
    this.label = label;
    this.firstImage = firstImage;
  }

  // The names SelectStoreLocationView reads its views under.
  @NonNull
  public View getDivider() {
    return firstImageView;
  }

  @NonNull
  public TextView getTvCountry() {
    return subtitleView;
  }

  @NonNull
  public View getSecondImage() {
    return secondImageView;
  }

  // The names the radio listeners read the payment options under (variant 0): the card option,
  // bank transfer and the virtual account.
  public android.widget.CompoundButton getOtherOption() {
    return label;
  }

  public android.widget.CompoundButton getBankTransferOption() {
    return firstImage;
  }

  public View getVirtualAccountOption() {
    return secondImageView;
  }
}
