/*
 * Binds the item_gallery_360 layout, whose FrameLayout root holds one Image360View. Both inflate
 * overloads end in bind, which looks up that single view and throws a NullPointerException naming
 * its ID if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.Image360View;

/** The binding of item_gallery_360.xml: a 360 view page of the item details. */
public final class ItemGallery360Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Image360View view;

  private ItemGallery360Binding(@NonNull FrameLayout rootView, @NonNull Image360View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGallery360Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGallery360Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only sizes the view here; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_gallery_360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGallery360Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view;
      // ViewBindings.findChildViewById searches the root's descendants and never the root itself,
      // so the Image360View must sit below the FrameLayout.
      Image360View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemGallery360Binding((FrameLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
