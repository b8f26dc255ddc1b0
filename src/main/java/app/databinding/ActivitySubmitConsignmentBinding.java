/*
 * Binds the consignment submission layout: toolbar, legal texts, ID-number and account inputs with
 * their tooltip views, a collection summary, a terms checkbox and text, the submit button, a
 * loading overlay and a BubbleTooltipsView. The inflate overloads create the layout and delegate
 * to bind. bind looks up fifteen ids in order with View.findViewById, and only after all are found
 * does it wrap the collectionSummary and loadingContainer views in their own bindings. The result
 * is rooted at a FrameLayout; a missing id throws a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView;

/** Binding of layout/activity_submit_consignment: submitting a consignment: ID number, bank details, collection method, terms. */
public final class ActivitySubmitConsignmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView lawSectionTitle;

  @NonNull
  public final TextView tvLawSection2;

  @NonNull
  public final TextView viewNRICLearnMore;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View tooltipView;

  @NonNull
  public final MaterialButton tooltipButton;

  @NonNull
  public final EditText edtNRIC;

  @NonNull
  public final ImageView imgIdNumberTooltip;

  @NonNull
  public final EditText edtAccountDetails;

  /**
   * Wraps the included layout found under R.id.collectionSummary; its inner views are reached
   * through this nested binding.
   */
  @NonNull
  public final CollectionSummaryBinding collectionSummary;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView tvTermCondition;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Wraps the view found under R.id.loadingContainer in its own binding, which is built only in
   * the final return of bind.
   */
  @NonNull
  public final LayoutLoadingBinding loadingContainer;

  /**
   * The generic findViewById result is cast when it is assigned, so a view of another type under
   * R.id.tooltips throws a ClassCastException in bind.
   */
  @NonNull
  public final BubbleTooltipsView tooltips;

  private ActivitySubmitConsignmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView lawSectionTitle, @NonNull TextView tvLawSection2, @NonNull TextView viewNRICLearnMore, @NonNull View tooltipView, @NonNull MaterialButton tooltipButton, @NonNull EditText edtNRIC, @NonNull ImageView imgIdNumberTooltip, @NonNull EditText edtAccountDetails, @NonNull CollectionSummaryBinding collectionSummary, @NonNull CheckBox agreeCheckBox, @NonNull TextView tvTermCondition, @NonNull MaterialButton submitButton, @NonNull LayoutLoadingBinding loadingContainer, @NonNull BubbleTooltipsView tooltips) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.lawSectionTitle = lawSectionTitle;
    this.tvLawSection2 = tvLawSection2;
    this.viewNRICLearnMore = viewNRICLearnMore;
    this.tooltipView = tooltipView;
    this.tooltipButton = tooltipButton;
    this.edtNRIC = edtNRIC;
    this.imgIdNumberTooltip = imgIdNumberTooltip;
    this.edtAccountDetails = edtAccountDetails;
    this.collectionSummary = collectionSummary;
    this.agreeCheckBox = agreeCheckBox;
    this.tvTermCondition = tvTermCondition;
    this.submitButton = submitButton;
    this.loadingContainer = loadingContainer;
    this.tooltips = tooltips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitConsignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitConsignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_submit_consignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitConsignmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Unlike ViewBindings.findChildViewById, View.findViewById also checks rootView itself, so a
      // root carrying the searched id would be returned as the match.
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.lawSectionTitle;
      TextView lawSectionTitle = rootView.findViewById(id);
      if (lawSectionTitle == null) {
        break missingId;
      }
      id = R.id.tvLawSection2;
      TextView tvLawSection2 = rootView.findViewById(id);
      if (tvLawSection2 == null) {
        break missingId;
      }
      id = R.id.viewNRICLearnMore;
      TextView viewNRICLearnMore = rootView.findViewById(id);
      if (viewNRICLearnMore == null) {
        break missingId;
      }
      id = R.id.tooltipView;
      View tooltipView = rootView.findViewById(id);
      if (tooltipView == null) {
        break missingId;
      }
      id = R.id.tooltipButton;
      MaterialButton tooltipButton = rootView.findViewById(id);
      if (tooltipButton == null) {
        break missingId;
      }
      id = R.id.edtNRIC;
      EditText edtNRIC = rootView.findViewById(id);
      if (edtNRIC == null) {
        break missingId;
      }
      id = R.id.imgIdNumberTooltip;
      ImageView imgIdNumberTooltip = rootView.findViewById(id);
      if (imgIdNumberTooltip == null) {
        break missingId;
      }
      id = R.id.edtAccountDetails;
      EditText edtAccountDetails = rootView.findViewById(id);
      if (edtAccountDetails == null) {
        break missingId;
      }
      id = R.id.collectionSummary;
      // Kept as a plain View here. It is wrapped by CollectionSummaryBinding.bind only in the
      // return, after every other lookup has succeeded.
      View collectionSummaryView = rootView.findViewById(id);
      if (collectionSummaryView == null) {
        break missingId;
      }
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }
      id = R.id.tvTermCondition;
      TextView tvTermCondition = rootView.findViewById(id);
      if (tvTermCondition == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.loadingContainer;
      // Same pattern: the overlay's existence is checked now, and its nested binding is built
      // later, in the return.
      View loadingContainerView = rootView.findViewById(id);
      if (loadingContainerView == null) {
        break missingId;
      }
      id = R.id.tooltips;
      BubbleTooltipsView tooltips = rootView.findViewById(id);
      if (tooltips == null) {
        break missingId;
      }
      // The nested binds run inside the constructor call, after all fifteen checks have passed.
      // Any exception they raise propagates out of this bind unchanged.
      return new ActivitySubmitConsignmentBinding((FrameLayout) rootView, toolbar, lawSectionTitle, tvLawSection2, viewNRICLearnMore, tooltipView, tooltipButton, edtNRIC, imgIdNumberTooltip, edtAccountDetails, CollectionSummaryBinding.bind(collectionSummaryView), agreeCheckBox, tvTermCondition, submitButton, LayoutLoadingBinding.bind(loadingContainerView), tooltips);
    }
    // id holds the failing lookup's id; for instance, a missing submitButton gives a message
    // ending in id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
