/*
 * Ties one menu row's two icons and two texts to typed fields. There is no inflate method: the row
 * is inflated as part of an enclosing layout, and FragmentProfileBinding calls bind on each
 * included row root. bind looks the four IDs up in order and throws, naming the first one missing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/profile_menu_item (a me-tab row). */
public final class ProfileMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconEnd;

  private ProfileMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconStart, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconEnd) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconEnd = iconEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searching from the row root, not the whole screen, matters because every row has the same four
   * child IDs. A screen-wide search could return another row's views.
   */
  @NonNull
  public static ProfileMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) break missingId;
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) break missingId;
      // The row root must be a LinearLayout, or the cast throws.
      return new ProfileMenuItemBinding((LinearLayout) rootView, iconStart, titleText, subtitleText, iconEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
