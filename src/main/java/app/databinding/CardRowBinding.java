/*
 * Holds the views of a row layout for view binding, with variant recording which layout the
 * binding was made from. The general constructor takes a card view as its content. The
 * three-argument constructor, which bind uses, takes two text views and fixes variant 2. getRoot
 * returns the same LinearLayout root for every variant.
 */
package app.databinding;

import com.tortalin.firstluxury.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardRowBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View contentView;

  public CardRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView contentView,
      @NonNull TextView subtitleView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.contentView = contentView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every branch returns rootView, so the variant never changes the result.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  public CardRowBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleView,
      @NonNull TextView contentView) {
    // Fixes variant at 2; in this case contentView holds a TextView rather than a card.
    this.variant = 2;
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.contentView = contentView;
  }

  /** layout/card_row, a step's heading: cardView holds the step ("1/6"), titleView its title. */
  @NonNull
  public TextView cardView;

  @NonNull
  public TextView titleView;

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    TextView cardView = rootView.findViewById(R.id.cardView);
    TextView titleView = rootView.findViewById(R.id.titleView);
    // The root must be a LinearLayout or the cast throws. titleView goes in as subtitleView and
    // cardView as contentView, and both are then also stored under their own names.
    CardRowBinding binding = new CardRowBinding((LinearLayout) rootView, titleView, cardView);
    binding.cardView = cardView;
    binding.titleView = titleView;
    return binding;
  }
}
