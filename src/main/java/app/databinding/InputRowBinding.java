/*
 * Holds a LinearLayout row with two text inputs and a hint text, plus the variant of the layout it
 * came from; getRoot returns the same root for every variant.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputRowBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextView hintView;

  /**
   * Stores the views exactly as passed; the caller supplies the variant.
   */
  public InputRowBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextView hintView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches return rootView, so the variant has no effect on the root returned.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
