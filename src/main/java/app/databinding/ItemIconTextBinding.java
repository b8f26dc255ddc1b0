/*
 * Binds a row of two side views, a title and a fourth view, under a root whose class depends on
 * variant. Variant 0 is a LinearLayout row with a button and two radio options. Variant 1, built
 * by bind(), is a FrameLayout row with two images and two texts. The general constructor accepts
 * any views and variant, and getOtherOption returns the subtitleText field, which in variant 0
 * holds the second radio option.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

public final class ItemIconTextBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root type in getRoot()
  public final int variant;

  public final View rootView;

  public final View iconStart;

  public final View iconEnd;

  public final TextView titleText;

  public final View subtitleText;

  public ItemIconTextBinding(final View rootView, final View iconStart, final View iconEnd,
      final TextView titleText, final View subtitleText, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The radio buttons go into generic View fields: firstOption into iconEnd and secondOption into
   * subtitleText, while the MaterialButton becomes iconStart.
   */
  public ItemIconTextBinding(final LinearLayout rootView, final MaterialButton button,
      final MaterialRadioButton firstOption, final MaterialRadioButton secondOption,
      final TextView titleText) {
    this.variant = 0;
    this.rootView = rootView;
    this.iconStart = button;
    this.iconEnd = firstOption;
    this.subtitleText = secondOption;
    this.titleText = titleText;
  }

  /** The radio listeners' name for the card option of the two-option payment row (variant 0). */
  public View getOtherOption() {
    return subtitleText;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (FrameLayout) rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  public static ItemIconTextBinding bind(final View rootView) {
    int id;
    // The required views are looked up in a fixed order. The first null stops the chain and leaves
    // id on the missing view's id for the error below. For example, if the iconView lookup
    // succeeds but the second fails, the message names the second id's resource.
    missingId: {
      id = R.id.iconView;
      final ImageView iconStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = 2131362257;
      final ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = 2131362895;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363006;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root, even when all four
      // views were found.
      return new ItemIconTextBinding((FrameLayout) rootView, iconStart, iconEnd, titleText,
          subtitleText, 1);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
