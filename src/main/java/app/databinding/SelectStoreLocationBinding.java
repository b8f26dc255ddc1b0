package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of SelectStoreLocationView's layout, which the view looks up and hands in itself:
 * the store country, the divider beside it and the currency (secondImage).
 */
public final class SelectStoreLocationBinding implements ViewBinding {
  // Which layout this binding was created for; SelectStoreLocationView passes 5.
  public final int variant;

  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView secondImage;

  public SelectStoreLocationBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView tvCountry, @NonNull TextView secondImage, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.divider = divider;
    this.tvCountry = tvCountry;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
