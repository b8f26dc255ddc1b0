/*
 * Binds an already inflated settings_extra_section view; there is no inflate method here, so the
 * caller inflates or includes the layout first. bind looks up delete_account and then progress,
 * and a missing one stops the lookup with a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/settings_extra_section (delete account, and progress while a request runs). */
public final class SettingsExtraSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final ProgressBar progress;

  private SettingsExtraSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteAccount, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.deleteAccount = deleteAccount;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsExtraSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) break missingId;
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      // The root is cast only after both lookups succeed, so a missing view is reported first, and
      // a root that is not a LinearLayout then fails with ClassCastException.
      return new SettingsExtraSectionBinding((LinearLayout) rootView, deleteAccount, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
