/*
 * Binds the shop tab's layout. inflate builds it detached and passes it to bind, which checks
 * seven ids one inside another and constructs the binding only when all are present. The frame
 * container is wrapped in FrameContainerBinding as soon as it is found, so its own checks run
 * before the remaining outer views are looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.SelectStoreLocationView;

/** Binding of layout/fragment_shop (the shop tab). */
public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cvPendingPayment;

  /**
   * A nested binding; its view is reached through frameContainer.getRoot().
   */
  @NonNull
  public final FrameContainerBinding frameContainer;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView pendingPaymentText;

  @NonNull
  public final SelectStoreLocationView selectStore;

  @NonNull
  public final RecyclerView shopRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private FragmentShopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cvPendingPayment, @NonNull FrameContainerBinding frameContainer,
      @NonNull TextView labelTextView, @NonNull TextView pendingPaymentText,
      @NonNull SelectStoreLocationView selectStore, @NonNull RecyclerView shopRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cvPendingPayment = cvPendingPayment;
    this.frameContainer = frameContainer;
    this.labelTextView = labelTextView;
    this.pendingPaymentText = pendingPaymentText;
    this.selectStore = selectStore;
    this.shopRecycler = shopRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result. The later addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing id throws NullPointerException naming it. A root that is not a CoordinatorLayout
   * throws ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so when a check fails it still names that view.
    // ViewBindings.findChildViewById searches the root's children, not the root itself.
    int id = R.id.cv_pending_payment;
    MaterialCardView cvPendingPayment = ViewBindings.findChildViewById(rootView, id);
    if (cvPendingPayment != null) {
      id = R.id.frame_container;
      View frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer != null) {
        // Bound here, between lookups: if FrameContainerBinding.bind throws, the later ids such as
        // label_text_view are never checked.
        FrameContainerBinding frameContainerBinding = FrameContainerBinding.bind(frameContainer);
        id = R.id.label_text_view;
        TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
        if (labelTextView != null) {
          id = R.id.pending_payment_text;
          TextView pendingPaymentText = ViewBindings.findChildViewById(rootView, id);
          if (pendingPaymentText != null) {
            id = R.id.select_store;
            SelectStoreLocationView selectStore = ViewBindings.findChildViewById(rootView, id);
            if (selectStore != null) {
              id = R.id.shop_recycler;
              RecyclerView shopRecycler = ViewBindings.findChildViewById(rootView, id);
              if (shopRecycler != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefresh != null) {
                  return new FragmentShopBinding((CoordinatorLayout) rootView, cvPendingPayment,
                      frameContainerBinding, labelTextView, pendingPaymentText, selectStore,
                      shopRecycler, swipeRefresh);
                }
              }
            }
          }
        }
      }
    }
    // Reached from whichever nested check failed first; for example, a missing shop_recycler
    // leaves id at R.id.shop_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
