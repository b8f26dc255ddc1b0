/*
 * Binds a LinearLayout holding a header text, two option views, an option list and a footer text,
 * tagged with the variant of its layout. One constructor takes the variant and plain views. The
 * other fixes variant 2 for a button header, two radio buttons and a RecyclerView. getRoot returns
 * rootView whatever the variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioOptionsBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final View firstOption;

  @NonNull
  public final View optionList;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final View secondOption;

  /**
   * The caller passes the variant; the view arguments run header, first option, second option,
   * footer, then the option list.
   */
  public RadioOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView headerView,
      @NonNull ViewGroup firstOption, @NonNull View secondOption,
      @NonNull TextView footerView, @NonNull View optionList, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.headerView = headerView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.footerView = footerView;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    // All three branches return rootView, so the variant does not change the result.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * The argument order differs from the general constructor: here the option list comes before the
   * footer, so positional calls must follow each constructor's own order. A MaterialButton can
   * serve as headerView because it is a TextView.
   */
  public RadioOptionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton headerView,
      @NonNull MaterialRadioButton firstOption, @NonNull MaterialRadioButton secondOption,
      @NonNull RecyclerView optionList, @NonNull TextView footerView) {
    this.variant = 2;
    this.rootView = rootView;
    this.headerView = headerView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.optionList = optionList;
    this.footerView = footerView;
  }
}
