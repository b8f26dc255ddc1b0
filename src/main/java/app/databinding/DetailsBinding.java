/*
 * Holds the text views of ConsignmentDetailView's layouts by slot rather than by meaning, because
 * each layout puts different values on the same slots. There is no lookup here. The caller finds
 * ten labels, the take-back price views and the publish price container and passes them in,
 * together with the variant flag that readers must check before giving a slot a meaning.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of ConsignmentDetailView's layouts (consignment_detail_view and its repair variant), by position: each layout puts its values on other labels. */
public final class DetailsBinding implements ViewBinding {
  // Which of the two layouts this binding holds: 0 the base one, 1 the repair one.
  public final int variant;

  @NonNull
  public final View rootView;

  /**
   * Slots are named by position only; what each one shows depends on variant, so code reading them
   * should branch on it.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final TextView tvTakeBackPrice;

  @NonNull
  public final TextView tvTakeBackPriceCaption;

  @NonNull
  public final ConstraintLayout viewPublishPrice;

  /**
   * variant comes last but is assigned first; it is stored as given, with no check that it is 0 or
   * 1.
   */
  public DetailsBinding(@NonNull View rootView, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel, @NonNull TextView eighthLabel, @NonNull TextView ninthLabel, @NonNull TextView tenthLabel, @NonNull TextView tvTakeBackPrice, @NonNull TextView tvTakeBackPriceCaption, @NonNull ConstraintLayout viewPublishPrice, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.tvTakeBackPrice = tvTakeBackPrice;
    this.tvTakeBackPriceCaption = tvTakeBackPriceCaption;
    this.viewPublishPrice = viewPublishPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

