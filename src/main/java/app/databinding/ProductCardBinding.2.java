package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Product card views. All thirteen view fields are required and are set only in the constructor.
 */
public final class ProductCardBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * firstGroup and secondGroup are ConstraintLayout Groups, so changing the visibility of one
   * applies to every view it references.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Eight TextView parameters follow one another, so a wrong order still compiles and binds text
   * to the wrong view.
   */
  public ProductCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView cardView, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull TextView actionView, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView priceView, @NonNull TextView detailView, @NonNull TextView dateView,
      @NonNull TextView statusView, @NonNull ConstraintLayout layout, int variant) {
    this.variant = variant;
    this.rootView = rootView;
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
  @NonNull
  public View getRoot() {
    // Every variant returns the same LinearLayout root.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
