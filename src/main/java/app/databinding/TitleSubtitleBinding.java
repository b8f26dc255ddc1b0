/*
 * Binds a ConstraintLayout holding a title text and a subtitle text, tagged with its layout's
 * variant. bind looks both views up by id and, when one is absent, throws with that view's
 * resource name. The three-argument constructor builds variant 0 and takes the title first.
 * getRoot returns the same root for any variant.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortalin.firstluxury.R;

import androidx.viewbinding.ViewBindings;

public final class TitleSubtitleBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public TitleSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleView,
      @NonNull TextView titleView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      case 3:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the view that was missing.
    // For example, if subtitleView is found but titleView is not, the exception message carries
    // the full resource name of titleView.
    missingId: {
      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Both views were found, so the result is variant 2; the root must be a ConstraintLayout or
      // the cast throws.
      return new TitleSubtitleBinding((ConstraintLayout) rootView, subtitleView, titleView, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The header of fragment_cart (variant 0): its title and subtitle, found inside the header. */
  public TitleSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    // Swaps the title and subtitle into the primary constructor's order, which puts the subtitle
    // first.
    this(rootView, subtitleView, titleView, 0);
  }
}
