/*
 * Binds a two-view row in which either view can be the root: variant 0 or 1 makes label the root,
 * and any other value makes container the root. The typed constructor sets variant 2, so a
 * LinearLayout container with its TextView label always reports the container from getRoot().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerRowBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root view in getRoot()
  public final int variant;

  public final View label;

  public final View container;

  public ContainerRowBinding(final View label, final View container, final int variant) {
    this.variant = variant;
    this.label = label;
    this.container = container;
  }

  public ContainerRowBinding(final LinearLayout container, final TextView label) {
    this.variant = 2;
    this.container = container;
    this.label = label;
  }

  @Override
  public View getRoot() {
    // Variant 1 casts label to ConstraintLayout, so label must have that class or this call throws
    // ClassCastException.
    switch (variant) {
      case 0:
        return (TextView) label;
      case 1:
        return (ConstraintLayout) label;
      default:
        return (LinearLayout) container;
    }
  }
}
