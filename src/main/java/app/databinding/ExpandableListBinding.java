/*
 * Binds a question row made of two CompoundButtons and a list container, with variant choosing
 * whether getRoot() casts to LinearLayout or ConstraintLayout. bind() builds a variant 0 instance
 * from a LinearLayout root. It then fills the mutable fields title and rvDamages with the same
 * views it stored in titleText and listContainer, so each pair names one view. Instances made
 * directly by a constructor leave those two fields null.
 */
package app.databinding;

import android.widget.CompoundButton;
import com.tortalin.firstluxury.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ExpandableListBinding implements ViewBinding {
  // Which of the merged layouts this instance wraps; picks the root type in getRoot()
  public final int variant;

  public final ViewGroup rootView;

  public final TextView titleText;

  public final CompoundButton subtitleText;

  public final ViewGroup listContainer;

  public ExpandableListBinding(final LinearLayout rootView, final Button titleText,
      final CompoundButton subtitleText, final ViewGroup listContainer, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listContainer = listContainer;
  }

  public ExpandableListBinding(final ConstraintLayout rootView, final RecyclerView listContainer,
      final TextView titleText, final CompoundButton subtitleText) {
    this.variant = 1;
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /** The details form's damage question (layout/expandable_list): "no damage", "has damage". */
  public CompoundButton title;

  /** The damages to tick, shown once the item has damage. */
  public RecyclerView rvDamages;

  public static ExpandableListBinding bind(final View rootView) {
    // Plain findViewById returns null for a missing id instead of throwing, so a missing view
    // leaves the matching fields null.
    RecyclerView list = rootView.findViewById(R.id.rvDamages);
    CompoundButton noDamage = rootView.findViewById(R.id.title);
    // The root cast throws ClassCastException for any root that is not a LinearLayout. noDamage
    // fits the Button parameter because CompoundButton extends Button.
    ExpandableListBinding binding = new ExpandableListBinding((LinearLayout) rootView, noDamage,
        (CompoundButton) rootView.findViewById(R.id.subtitleText), list, 0);
    binding.title = noDamage;
    binding.rvDamages = list;
    return binding;
  }
}
