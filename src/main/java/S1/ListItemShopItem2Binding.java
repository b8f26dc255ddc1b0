/*
 * Binds a ConstraintLayout row holding a single button, exposed as emptyBtn. bind fails fast with
 * the resource name of R.id.empty_btn if the button is absent.
 */
package S1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/list_item_shop_footer (the shop's last row: the FAQ button). */
public final class ListItemShopItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button emptyBtn;

  private ListItemShopItem2Binding(@NonNull ConstraintLayout rootView, @NonNull Button emptyBtn) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShopItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout's own root; the flag only controls
    // the later addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_shop_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShopItem2Binding bind(@NonNull View rootView) {
    int id = R.id.empty_btn;
    // A view with this id that is not a Button fails the cast at this assignment rather than
    // coming back null.
    Button emptyBtn = ViewBindings.findChildViewById(rootView, id);
    if (emptyBtn != null) {
      return new ListItemShopItem2Binding((ConstraintLayout) rootView, emptyBtn);
    }
    // This is reached only when the lookup returned null, so id is always R.id.empty_btn here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
