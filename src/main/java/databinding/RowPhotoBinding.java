/*
 * Ties a gallery page's PhotoView to a field. inflate builds row_photo, giving the root layout
 * parameters from the parent when one is passed. It adds the root to the parent only if asked,
 * then calls bind. bind fails with a NullPointerException naming imgGallery when that view is not
 * among the root's descendants.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.chrisbanes.photoview.PhotoView;
import com.tortalin.firstluxury.R;

/** The binding of row_photo.xml: a zoomable photo page of the gallery. */
public final class RowPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imgGallery;

  private RowPhotoBinding(@NonNull FrameLayout rootView, @NonNull PhotoView imgGallery) {
    this.rootView = rootView;
    this.imgGallery = imgGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the row root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.row_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgGallery;
      PhotoView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      return new RowPhotoBinding((FrameLayout) rootView, imgGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
