/*
 * Holds the views of the cart screen as one object, so the screen reaches each view through a
 * typed field instead of an ID lookup. Unlike the other bindings here it has no inflate or bind
 * method. The code that builds it finds every view first and passes all seventeen to the public
 * constructor, which only stores them. getRoot then hands back the ConstraintLayout root for the
 * fragment to display.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.TitleSubtitleBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView;

/** Binding of layout/fragment_cart; CartFragmentBindingInflater looks its views up. */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * Public here, unlike the private root of the other bindings, so callers can read the root with
   * its ConstraintLayout type while getRoot returns it only as a View.
   */
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final MaterialButton checkoutButton;
  @NonNull public final MaterialButton actionButton;
  /**
   * A nested binding for an included layout rather than a single view; the views inside that
   * layout are reached through its own fields.
   */
  @NonNull public final TitleSubtitleBinding headerBinding;
  /**
   * A ConstraintLayout Group: a visibility set on it applies to each view it references in the
   * layout, so those views are shown or hidden together.
   */
  @NonNull public final Group groupEstimatedPrice;
  @NonNull public final ImageView infoButton;
  @NonNull public final ProgressBar progressCart;
  @NonNull public final CircularProgressIndicator progressSubtotal;
  @NonNull public final RecyclerView recyclerCart;
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final BubbleTooltipsView tooltip;
  @NonNull public final TextView tvErrorDifferenceCountries;
  @NonNull public final TextView estimatedPrice;
  @NonNull public final TextView tvPriceChange;
  @NonNull public final MaterialTextView tvSubTotal;
  @NonNull public final FrameLayout viewCartCheckout;
  @NonNull public final LinearLayout viewEmpty;

  public FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkoutButton, @NonNull MaterialButton actionButton,
      @NonNull TitleSubtitleBinding headerBinding, @NonNull Group groupEstimatedPrice,
      @NonNull ImageView infoButton, @NonNull ProgressBar progressCart,
      @NonNull CircularProgressIndicator progressSubtotal, @NonNull RecyclerView recyclerCart,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull BubbleTooltipsView tooltip,
      @NonNull TextView tvErrorDifferenceCountries, @NonNull TextView estimatedPrice,
      @NonNull TextView tvPriceChange, @NonNull MaterialTextView tvSubTotal,
      @NonNull FrameLayout viewCartCheckout, @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.actionButton = actionButton;
    this.headerBinding = headerBinding;
    this.groupEstimatedPrice = groupEstimatedPrice;
    this.infoButton = infoButton;
    this.progressCart = progressCart;
    this.progressSubtotal = progressSubtotal;
    this.recyclerCart = recyclerCart;
    this.swipeRefresh = swipeRefresh;
    this.tooltip = tooltip;
    this.tvErrorDifferenceCountries = tvErrorDifferenceCountries;
    this.estimatedPrice = estimatedPrice;
    this.tvPriceChange = tvPriceChange;
    this.tvSubTotal = tvSubTotal;
    this.viewCartCheckout = viewCartCheckout;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
