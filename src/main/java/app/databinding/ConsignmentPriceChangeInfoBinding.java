/*
 * Wraps the consignment_price_change_info layout, whose only bound view is the root LinearLayout
 * itself. Inflating builds the tree and passes it to bind, which exposes the same object twice: as
 * getRoot and as viewPriceChangeInfo.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/consignment_price_change_info: the price change section of a consignment's details. */
public final class ConsignmentPriceChangeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout viewPriceChangeInfo;

  private ConsignmentPriceChangeInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewPriceChangeInfo) {
    this.rootView = rootView;
    this.viewPriceChangeInfo = viewPriceChangeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentPriceChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentPriceChangeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.consignment_price_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsignmentPriceChangeInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casts the root to LinearLayout, so any other root type throws ClassCastException.
    return new ConsignmentPriceChangeInfoBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
