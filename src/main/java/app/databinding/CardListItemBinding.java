/*
 * Gathers the views of a list row whose root may be a LinearLayout or a FrameLayout, recording in
 * variant which one it is so getRoot() can cast the root to match. The general constructor accepts
 * any views and any variant. The typed one fixes variant to 1 and needs a FrameLayout root and a
 * MaterialCardView. Three accessors return existing fields under other names, so what they hand
 * back changes whenever the matching constructor argument does.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardListItemBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root type in getRoot()
  public final int variant;

  public final View rootView;

  public final View cardView;

  public final View recyclerView;

  public final View firstSection;

  public final View secondSection;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View container;

  /**
   * Stores every argument as given; no view is looked up or checked, and variant only matters
   * later, in getRoot().
   */
  public CardListItemBinding(final View rootView, final View cardView, final View recyclerView,
      final View firstSection, final View secondSection, final TextView titleText,
      final TextView subtitleText, final View container, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  /**
   * Parameters arrive in a different order from the fields but are assigned by name: the fourth
   * argument, a RecyclerView, lands in recyclerView.
   */
  public CardListItemBinding(final FrameLayout rootView,
      final MaterialCardView cardView, final TextView titleText,
      final RecyclerView recyclerView,
      final TextView subtitleText, final TextView firstSection,
      final TextView secondSection, final FrameLayout container) {
    this.variant = 1;
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.container = container;
  }

  @Override
  public View getRoot() {
    // A wrong cast fails here rather than at construction: variant 0 with a FrameLayout root
    // throws ClassCastException. Values other than 0 and 1 return rootView uncast.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (FrameLayout) rootView;
      default:
        return rootView;
    }
  }

  // The names TimeLineView reads its views under: the lines above and below the dot, and the arrow.
  public View getDividerTop() {
    return recyclerView;
  }

  public View getDividerBottom() {
    return firstSection;
  }

  public View getArrow() {
    return cardView;
  }
}
