/*
 * Binds layout_consign_country: a LinearLayout holding three option rows (Sg, Id and Other), each
 * a LinearLayout paired with a plain option View, plus a submit button. inflate creates the layout
 * and passes its root to bind, and bind can also take a root inflated elsewhere. Lookups use
 * findViewById on the root, which also matches the root itself, and stop at the first missing ID
 * with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/layout_consign_country: the consign tab's country picker. */
public final class LayoutConsignCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSg;

  /**
   * The option markers are typed as plain View, so any view type under optionSg, optionId and
   * optionOther is accepted.
   */
  @NonNull
  public final View optionSg;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final View optionId;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final View optionOther;

  @NonNull
  public final MaterialButton btnSubmit;

  private LayoutConsignCountryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSg, @NonNull View optionSg, @NonNull LinearLayout layoutId, @NonNull View optionId, @NonNull LinearLayout layoutOther, @NonNull View optionOther, @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.layoutSg = layoutSg;
    this.optionSg = optionSg;
    this.layoutId = layoutId;
    this.optionId = optionId;
    this.layoutOther = layoutOther;
    this.optionOther = optionOther;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsignCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsignCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_consign_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsignCountryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is layoutSg, optionSg, layoutId, optionId, layoutOther, optionOther, btnSubmit,
    // and only the first absent one is reported: with optionId and btnSubmit both missing, the
    // message names id/optionId.
    missingId: {
      id = R.id.layoutSg;
      LinearLayout layoutSg = rootView.findViewById(id);
      if (layoutSg == null) {
        break missingId;
      }
      id = R.id.optionSg;
      View optionSg = rootView.findViewById(id);
      if (optionSg == null) {
        break missingId;
      }
      id = R.id.layoutId;
      LinearLayout layoutId = rootView.findViewById(id);
      if (layoutId == null) {
        break missingId;
      }
      id = R.id.optionId;
      View optionId = rootView.findViewById(id);
      if (optionId == null) {
        break missingId;
      }
      id = R.id.layoutOther;
      LinearLayout layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }
      id = R.id.optionOther;
      View optionOther = rootView.findViewById(id);
      if (optionOther == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }
      // The root must be a LinearLayout; another type throws ClassCastException here.
      return new LayoutConsignCountryBinding((LinearLayout) rootView, layoutSg, optionSg, layoutId, optionId, layoutOther, optionOther, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
