/*
 * Binds an icon-and-text row, with variant choosing the class getRoot() casts the root to. The
 * two-argument inflate checks both child views and throws if either is missing. bind() wraps an
 * existing root using unchecked lookups, and the three-argument inflate builds a photo slot.
 * bind() and the checked inflate produce variant 4, the photo slot variant 2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

public final class ListItemBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root type in getRoot()
  public final int variant;

  public final View rootView;

  public final View iconView;

  public final View textView;

  public ListItemBinding(final View rootView, final View iconView, final View textView,
      final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (FrameLayout) rootView;
      case 3:
        return (LinearLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      default:
        return rootView;
    }
  }

  public static ListItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
    // view itself.
    final View root = inflater.inflate(R.layout.list_item, parent, false);
    int id;
    missingId: {
      id = R.id.iconView;
      final ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      final TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException, even when both children
      // were found.
      return new ListItemBinding((ConstraintLayout) root, iconView, textView, 4);
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** A row of layout/list_item whose iconView and textView are both texts (a consignment rate). */
  public static ListItemBinding bind(final View root) {
    // findViewById returns null for an absent id and nothing checks it, so either field may be
    // null. getRoot() later casts root to ConstraintLayout.
    return new ListItemBinding(root, root.findViewById(R.id.iconView), root.findViewById(R.id.textView), 4);
  }

  /**
   * A photo slot (layout/list_item_photo, a FrameLayout): textView is the picture, iconView the
   * slot's button.
   */
  public static ListItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // With attachToParent true, LayoutInflater returns parent rather than the inflated view, so
    // root, the two lookups and getRoot() all work on parent.
    final View root = inflater.inflate(com.tortalin.firstluxury.R.layout.list_item_photo, parent, attachToParent);
    return new ListItemBinding(root, root.findViewById(R.id.iconView), root.findViewById(R.id.textView), 2);
  }
}
