/*
 * Binds an already inflated settings_main_section view. It looks up user_name, user_email and
 * edit_account in that order, and the first one absent raises a NullPointerException naming its
 * resource. Only a root that yields all three is cast to LinearLayout and kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/settings_main_section (the account and its edit row). */
public final class SettingsMainSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView editAccount;

  private SettingsMainSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView userName, @NonNull TextView userEmail, @NonNull TextView editAccount) {
    this.rootView = rootView;
    this.userName = userName;
    this.userEmail = userEmail;
    this.editAccount = editAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMainSectionBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error message below names exactly the ID that was not found.
    int id;
    missingId: {
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) break missingId;
      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) break missingId;
      id = R.id.edit_account;
      TextView editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) break missingId;
      // getRoot returns LinearLayout, so the root must be one; any other type holding all three
      // views throws ClassCastException here.
      return new SettingsMainSectionBinding((LinearLayout) rootView, userName, userEmail, editAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
