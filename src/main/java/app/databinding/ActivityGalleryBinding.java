/*
 * Holds typed references to the full-screen gallery layout's views: a ViewPager2, left and right
 * arrow images, a counter frame with its text, and a toolbar. The inflate overloads create the
 * layout and delegate to bind. bind resolves six ids in a fixed order and either returns the
 * holder rooted at a ConstraintLayout or throws, naming the first missing id. The fields are
 * public and final, so callers read the views directly once binding succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.tortalin.firstluxury.R;

/** The binding of activity_gallery.xml: the full-screen gallery. */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardCounter;

  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCounter;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cardCounter, @NonNull ImageView imgArrowLeft, @NonNull ImageView imgArrowRight, @NonNull ViewPager2 pager, @NonNull Toolbar toolbar, @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.cardCounter = cardCounter;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.pager = pager;
    this.toolbar = toolbar;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build layout params for the root. The view is attached only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cardCounter, imgArrowLeft, imgArrowRight, pager, toolbar,
    // tvCounter. ViewBindings.findChildViewById searches the views below rootView, and the first
    // null result jumps past the return with id left at that view's id.
    missingId: {
      id = R.id.cardCounter;
      FrameLayout cardCounter = ViewBindings.findChildViewById(rootView, id);
      if (cardCounter == null) {
        break missingId;
      }

      id = R.id.imgArrowLeft;
      ImageView imgArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLeft == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((ConstraintLayout) rootView, cardCounter, imgArrowLeft, imgArrowRight, pager, toolbar, tvCounter);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout missing
    // tvCounter reports a name ending in id/tvCounter rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
