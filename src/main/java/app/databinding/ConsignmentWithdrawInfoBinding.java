/*
 * Wraps consignment_withdraw_info, a layout whose root LinearLayout is the only view bound;
 * viewWithDrawInfo and getRoot both return that root. inflate builds the tree detached and hands
 * it to bind, which only checks for null and casts.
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

/** Binding of layout/consignment_withdraw_info: the withdraw section of a consignment's details. */
public final class ConsignmentWithdrawInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root again, not a child: bind passes the same view for both fields.
   */
  @NonNull
  public final LinearLayout viewWithDrawInfo;

  private ConsignmentWithdrawInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewWithDrawInfo) {
    this.rootView = rootView;
    this.viewWithDrawInfo = viewWithDrawInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the layout's own root as the result. The parent is then added to
    // only when attachToParent is true, and it must be non-null in that case.
    View root = inflater.inflate(R.layout.consignment_withdraw_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsignmentWithdrawInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException at these casts.
    return new ConsignmentWithdrawInfoBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
