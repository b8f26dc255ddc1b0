/*
 * Binds a timeline row whose root is either a TimeLineView or a FrameLayout holding a title
 * TextView, keeping variant so that getRoot() casts to the right class. bind() checks the root's
 * class before any lookup. titleText is an Object because, depending on the constructor or bind
 * branch that built it, it holds a TextView, the TimeLineView itself or a ListContentBinding.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortalin.firstluxury.presentation.common.TimeLineView;

import androidx.viewbinding.ViewBindings;

public final class ContentTimelineBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root type in getRoot()
  public final int variant;

  public final View rootView;

  /**
   * Readers must cast this to whatever the building path stored; the field's static type gives no
   * check.
   */
  public final Object titleText;

  public ContentTimelineBinding(final int variant, final View titleText,
      final ViewGroup rootView) {
    this.variant = variant;
    this.rootView = rootView;
    this.titleText = titleText;
  }

  public ContentTimelineBinding(final View rootView, final ListContentBinding content,
      final RecyclerView recyclerView) {
    this.variant = 6;
    this.rootView = rootView;
    this.titleText = content;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (FrameLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (FrameLayout) rootView;
      case 5:
        return (TimeLineView) rootView;
      default:
        return rootView;
    }
  }

  public static ContentTimelineBinding bind(final View rootView) {
    // A TimeLineView root skips the id lookup and becomes variant 5, with titleText set to the
    // root itself.
    if (rootView instanceof TimeLineView) {
      return new ContentTimelineBinding(5, rootView, (TimeLineView) rootView);
    }
    final int id;
    // A break leaves this labeled block with id still set and falls through to the error below;
    // the return inside it skips the error.
    missingId: {
      id = 2131362877;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when a root that is not a TimeLineView is not a
      // FrameLayout either.
      return new ContentTimelineBinding(4, titleText, (FrameLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The timeline row (layout/content_timeline), whose root is the TimeLineView itself. */
  public TimeLineView getView() {
    // Throws ClassCastException unless rootView is a TimeLineView, which is what bind() stores for
    // variant 5.
    return (TimeLineView) rootView;
  }
}
