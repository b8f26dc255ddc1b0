/*
 * Binds a two-choice question whose choices are CompoundButtons, plus a footer view, under a root
 * that getRoot() casts to LinearLayout for variant 0 and to ConstraintLayout for every other
 * value. bind() builds the variant 0 form from an already inflated view.
 */
package app.databinding;

import android.widget.CompoundButton;
import com.tortalin.firstluxury.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SectionHeaderBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root type in getRoot()
  public final int variant;

  public final ViewGroup rootView;

  public final CompoundButton header;

  public final CompoundButton titleText;

  public final View footer;

  public SectionHeaderBinding(final ViewGroup rootView, final CompoundButton header,
      final CompoundButton titleText, final View footer, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
    this.footer = footer;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * The details form's condition question (layout/section_header): header is "new", titleText
   * "pre-owned"; variant 0.
   */
  public static SectionHeaderBinding bind(final View rootView) {
    // findViewById yields null for an absent id and casting null succeeds, so a missing view
    // becomes a null field. A view of the wrong class, or a root that is not a LinearLayout,
    // throws ClassCastException instead.
    return new SectionHeaderBinding((LinearLayout) rootView,
        (CompoundButton) rootView.findViewById(R.id.header),
        (CompoundButton) rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.footer), 0);
  }
}
