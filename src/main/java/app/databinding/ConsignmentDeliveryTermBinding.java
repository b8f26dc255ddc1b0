/*
 * Binds the delivery terms layout, whose root is the only view bound. bind takes that root and
 * stores it both as the root and as viewDeliveryTerm, with no child lookups, so a missing id can
 * never make it fail.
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

/** Binding of layout/consignment_delivery_term: the delivery terms section of a consignment's details. */
public final class ConsignmentDeliveryTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewDeliveryTerm;

  private ConsignmentDeliveryTermBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewDeliveryTerm) {
    this.rootView = rootView;
    this.viewDeliveryTerm = viewDeliveryTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentDeliveryTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentDeliveryTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.consignment_delivery_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsignmentDeliveryTermBinding bind(@NonNull View rootView) {
    // Guards a caller that ignores the @NonNull annotation, failing with the parameter name
    // instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields refer to the same LinearLayout, so getRoot() and viewDeliveryTerm are
    // interchangeable. A root of any other type throws ClassCastException.
    return new ConsignmentDeliveryTermBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
