/*
 * Binds a menu row, an icon and a title in a ConstraintLayout root. bind looks up the icon first,
 * then the title, and builds the binding only when both exist.
 */
package S1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/list_item_shop_menu (a row of the shop's menu: an icon and a title). */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to parent by hand only when asked; an
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_shop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id = R.id.icon_view;
    ImageView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView != null) {
      // This is reached only when the icon was found, so id moves to the title's only after the
      // first check has passed.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        return new ListItemBinding((ConstraintLayout) rootView, iconView, textView);
      }
    }
    // If the icon is missing, id is R.id.icon_view; if only the title is missing, it is
    // R.id.text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
