/*
 * Binds the header row of a consignment's details: an image, status, brand and model text, three
 * action buttons, price change and help text, tabs, and several containers. bind checks the
 * fifteen child ids in a fixed order and stops at the first missing one. Only when all are present
 * are they handed to the private constructor, which stores them in final fields. The root is a
 * LinearLayout, and getRoot returns it.
 */
package S1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.tortalin.firstluxury.R;

/** The binding of list_item_consignment_header.xml, as the view-binding generator writes it. */
public final class ListItemConsignmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvModel;

  /**
   * The three buttons are typed as Button; a MaterialButton in the layout also fits, because it
   * extends Button.
   */
  @NonNull
  public final Button btnOffers;

  @NonNull
  public final Button btnPriceChange;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The view containers are typed by their layout class, and bind casts each found view to that
   * type at assignment. A changed tag in the layout therefore shows up as a ClassCastException.
   */
  @NonNull
  public final FrameLayout viewDetails;

  @NonNull
  public final LinearLayout viewConsignmentInfo;

  @NonNull
  public final MaterialCardView cardConsignmentStatus;

  @NonNull
  public final TextView tvConsignmentStatus;

  @NonNull
  public final LinearLayout viewHistory;

  /**
   * The constructor takes the views in the same order as the lookups in bind. It is private, so
   * inflate and bind are the only ways to get an instance.
   */
  private ListItemConsignmentHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem, @NonNull TextView tvStatus, @NonNull TextView tvBrand, @NonNull TextView tvModel, @NonNull Button btnOffers, @NonNull Button btnPriceChange, @NonNull Button btnWithdraw, @NonNull TextView tvPriceChange, @NonNull TextView tvHelp, @NonNull TabLayout tabLayout, @NonNull FrameLayout viewDetails, @NonNull LinearLayout viewConsignmentInfo, @NonNull MaterialCardView cardConsignmentStatus, @NonNull TextView tvConsignmentStatus, @NonNull LinearLayout viewHistory) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.tvStatus = tvStatus;
    this.tvBrand = tvBrand;
    this.tvModel = tvModel;
    this.btnOffers = btnOffers;
    this.btnPriceChange = btnPriceChange;
    this.btnWithdraw = btnWithdraw;
    this.tvPriceChange = tvPriceChange;
    this.tvHelp = tvHelp;
    this.tabLayout = tabLayout;
    this.viewDetails = viewDetails;
    this.viewConsignmentInfo = viewConsignmentInfo;
    this.cardConsignmentStatus = cardConsignmentStatus;
    this.tvConsignmentStatus = tvConsignmentStatus;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConsignmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root LinearLayout are not applied
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConsignmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so the returned view is the layout root. When
    // attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.list_item_consignment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConsignmentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups run top to bottom and each one reassigns id, so the first null leaves id
      // naming that view and skips the rest.
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.btnOffers;
      Button btnOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnOffers == null) {
        break missingId;
      }

      id = R.id.btnPriceChange;
      Button btnPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceChange == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.tvPriceChange;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      FrameLayout viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.viewConsignmentInfo;
      LinearLayout viewConsignmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewConsignmentInfo == null) {
        break missingId;
      }

      id = R.id.cardConsignmentStatus;
      MaterialCardView cardConsignmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardConsignmentStatus == null) {
        break missingId;
      }

      id = R.id.tvConsignmentStatus;
      TextView tvConsignmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentStatus == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      LinearLayout viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // All fifteen views were found. The root is cast to LinearLayout, so a layout with another
      // root type throws a ClassCastException here.
      return new ListItemConsignmentHeaderBinding((LinearLayout) rootView, imgItem, tvStatus, tvBrand, tvModel, btnOffers, btnPriceChange, btnWithdraw, tvPriceChange, tvHelp, tabLayout, viewDetails, viewConsignmentInfo, cardConsignmentStatus, tvConsignmentStatus, viewHistory);
    }
    // For example, if imgItem, tvStatus and tvBrand exist but tvModel does not, the break leaves
    // id at R.id.tvModel. The buttons and later views are never looked up, and the message names
    // tvModel's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
