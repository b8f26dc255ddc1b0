/*
 * Binds a block holding a card for choosing a collection method and a summary view with date,
 * price, address, subtitle, status, detail and action texts, two groups and an edit button. bind
 * resolves these twelve views in a fixed order with View.findViewById and throws on the first one
 * missing. The binding only holds references; which container or group is visible is set by the
 * caller through them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/layout_collection_summary: the collection method chosen for a consignment, or the card that chooses one. */
public final class CollectionSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both containers are typed as plain View, so only View methods such as setVisibility or
   * setOnClickListener are reachable without a cast.
   */
  @NonNull
  public final View cardSelectCollectionMethod;

  @NonNull
  public final View viewCollectionSummary;

  @NonNull
  public final TextView dateView;

  /**
   * Setting a ConstraintLayout Group's visibility applies to every view it references, so one call
   * shows or hides that whole set.
   */
  @NonNull
  public final Group groupCountry;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final Group groupDateTime;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final MaterialButton btnEditCollectionMethod;

  private CollectionSummaryBinding(@NonNull LinearLayout rootView, @NonNull View cardSelectCollectionMethod, @NonNull View viewCollectionSummary, @NonNull TextView dateView, @NonNull Group groupCountry, @NonNull TextView priceView, @NonNull TextView tvAddress, @NonNull TextView subtitleView, @NonNull TextView statusView, @NonNull Group groupDateTime, @NonNull TextView detailView, @NonNull TextView actionView, @NonNull MaterialButton btnEditCollectionMethod) {
    this.rootView = rootView;
    this.cardSelectCollectionMethod = cardSelectCollectionMethod;
    this.viewCollectionSummary = viewCollectionSummary;
    this.dateView = dateView;
    this.groupCountry = groupCountry;
    this.priceView = priceView;
    this.tvAddress = tvAddress;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.groupDateTime = groupDateTime;
    this.detailView = detailView;
    this.actionView = actionView;
    this.btnEditCollectionMethod = btnEditCollectionMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false hands bind the layout's root itself. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_collection_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every id is assigned before its lookup, so a break leaves it at the first missing view.
    missingId: {
      id = R.id.cardSelectCollectionMethod;
      View cardSelectCollectionMethod = rootView.findViewById(id);
      if (cardSelectCollectionMethod == null) {
        break missingId;
      }
      id = R.id.viewCollectionSummary;
      View viewCollectionSummary = rootView.findViewById(id);
      if (viewCollectionSummary == null) {
        break missingId;
      }
      id = R.id.dateView;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.groupCountry;
      Group groupCountry = rootView.findViewById(id);
      if (groupCountry == null) {
        break missingId;
      }
      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.statusView;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.groupDateTime;
      Group groupDateTime = rootView.findViewById(id);
      if (groupDateTime == null) {
        break missingId;
      }
      id = R.id.detailView;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }
      id = R.id.actionView;
      TextView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.btnEditCollectionMethod;
      MaterialButton btnEditCollectionMethod = rootView.findViewById(id);
      if (btnEditCollectionMethod == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CollectionSummaryBinding((LinearLayout) rootView, cardSelectCollectionMethod, viewCollectionSummary, dateView, groupCountry, priceView, tvAddress, subtitleView, statusView, groupDateTime, detailView, actionView, btnEditCollectionMethod);
    }
    // For example, if every view up to statusView exists but groupDateTime does not, the message
    // names groupDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
