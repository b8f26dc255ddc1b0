/*
 * Binds the consign tab's layout: inflate builds the tree detached, optionally adds it to a parent
 * and passes it to bind. bind looks up ten views by id in order, stops at the first missing one
 * and reports it by resource name. The country section is found as a plain View and wrapped in its
 * own LayoutConsignCountryBinding only after every other lookup has succeeded, so the nested
 * binding runs its own checks last.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView;

/** Binding of layout/fragment_consignment: the consign tab. */
public final class FragmentConsignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConsignmentFrom;

  @NonNull
  public final ImageView imgTooltips;

  @NonNull
  public final MaterialButton btnConsignmentRates;

  @NonNull
  public final BubbleTooltipsView consignHeader;

  /**
   * A nested binding rather than a view; use layoutCountry.getRoot() for the view itself.
   */
  @NonNull
  public final LayoutConsignCountryBinding layoutCountry;

  @NonNull
  public final View viewConsignEmpty;

  @NonNull
  public final MaterialButton btnAddItem;

  @NonNull
  public final RecyclerView rvConsignItems;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Private so that only bind builds an instance, after every lookup has passed.
   */
  private FragmentConsignmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvConsignmentFrom, @NonNull ImageView imgTooltips, @NonNull MaterialButton btnConsignmentRates, @NonNull BubbleTooltipsView consignHeader, @NonNull LayoutConsignCountryBinding layoutCountry, @NonNull View viewConsignEmpty, @NonNull MaterialButton btnAddItem, @NonNull RecyclerView rvConsignItems, @NonNull View viewBottom, @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.tvConsignmentFrom = tvConsignmentFrom;
    this.imgTooltips = imgTooltips;
    this.btnConsignmentRates = btnConsignmentRates;
    this.consignHeader = consignHeader;
    this.layoutCountry = layoutCountry;
    this.viewConsignEmpty = viewConsignEmpty;
    this.btnAddItem = btnAddItem;
    this.rvConsignItems = rvConsignItems;
    this.viewBottom = viewBottom;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the layout root as the result of inflate. With true the inflater would return
    // the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_consignment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, and ClassCastException if the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentConsignmentBinding bind(@NonNull View rootView) {
    // Records which id is being searched so the message below can name it. For example, if the
    // first four views resolve but layoutCountry does not, the message names layoutCountry.
    int id;
    missingId: {
      id = R.id.tvConsignmentFrom;
      // View.findViewById also checks the root itself before its descendants.
      TextView tvConsignmentFrom = rootView.findViewById(id);
      if (tvConsignmentFrom == null) {
        break missingId;
      }
      id = R.id.imgTooltips;
      ImageView imgTooltips = rootView.findViewById(id);
      if (imgTooltips == null) {
        break missingId;
      }
      id = R.id.btnConsignmentRates;
      MaterialButton btnConsignmentRates = rootView.findViewById(id);
      if (btnConsignmentRates == null) {
        break missingId;
      }
      id = R.id.consignHeader;
      BubbleTooltipsView consignHeader = rootView.findViewById(id);
      if (consignHeader == null) {
        break missingId;
      }
      id = R.id.layoutCountry;
      // Kept as a plain View here; wrapping it waits until the constructor call below.
      View layoutCountryView = rootView.findViewById(id);
      if (layoutCountryView == null) {
        break missingId;
      }
      id = R.id.viewConsignEmpty;
      View viewConsignEmpty = rootView.findViewById(id);
      if (viewConsignEmpty == null) {
        break missingId;
      }
      id = R.id.btnAddItem;
      MaterialButton btnAddItem = rootView.findViewById(id);
      if (btnAddItem == null) {
        break missingId;
      }
      id = R.id.rvConsignItems;
      RecyclerView rvConsignItems = rootView.findViewById(id);
      if (rvConsignItems == null) {
        break missingId;
      }
      id = R.id.viewBottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }
      // LayoutConsignCountryBinding.bind runs as an argument, so any failure inside it surfaces
      // from this call, after every outer view was found.
      return new FragmentConsignmentBinding((ConstraintLayout) rootView, tvConsignmentFrom, imgTooltips, btnConsignmentRates, consignHeader, LayoutConsignCountryBinding.bind(layoutCountryView), viewConsignEmpty, btnAddItem, rvConsignItems, viewBottom, btnSubmit);
    }
    // Only reached through a break, so id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
