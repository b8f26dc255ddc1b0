/*
 * Holds typed references to the views of the fragment_add_item_step layout: a toolbar, a button, a
 * list and an included loading view. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or hands an already inflated root to bind directly. bind
 * looks each view up in a fixed order and throws on the first one that is absent, so a built
 * instance never holds a null view. getBtnSubmit and getLayoutLoading return the same objects that
 * the button and loadingView fields hold.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/fragment_add_item_step: an add-item step: toolbar, list, button. */
public final class ItemFillDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the included loading layout's root, which LayoutLoadingBinding.bind casts to
   * FrameLayout, so the view under R.id.loadingView must be a FrameLayout.
   */
  @NonNull
  public final LayoutLoadingBinding loadingView;

  private ItemFillDetailsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton button, @NonNull RecyclerView recyclerView, @NonNull LayoutLoadingBinding loadingView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.button = button;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  // The names ViewClickHandler's kind 5 reads the button and the loading view under.
  @NonNull
  public MaterialButton getBtnSubmit() {
    return button;
  }

  @NonNull
  public LayoutLoadingBinding getLayoutLoading() {
    return loadingView;
  }

  @NonNull
  public static ItemFillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and the view
    // is added only below when asked; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_add_item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; with the toolbar present and the button absent, id is R.id.button and the
    // message ends in id/button.
    missingId: {
      id = R.id.toolbar;
      // findViewById on a View also checks the view itself, so the root would match if it carried
      // one of these IDs.
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loadingView;
      View loadingViewView = rootView.findViewById(id);
      if (loadingViewView == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // here even when every child was found.
      return new ItemFillDetailsBinding((FrameLayout) rootView, toolbar, button, recyclerView, LayoutLoadingBinding.bind(loadingViewView));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
