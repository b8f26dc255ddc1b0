/*
 * Ties the profile layout's views to typed fields. inflate builds the view tree and passes it to
 * bind. bind finds each required view in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find. Three of the fields are row bindings produced by
 * ProfileMenuItemBinding.bind on the included row roots, so a row missing one of its own views
 * also fails here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/fragment_profile (the me tab). */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final ProfileMenuItemBinding firstItem;

  @NonNull
  public final ProfileMenuItemBinding secondItem;

  @NonNull
  public final ProfileMenuItemBinding thirdItem;

  @NonNull
  public final RecyclerView appointmentsList;

  /**
   * Private, so bind is the only way in, and every field has been checked non-null before it is
   * stored.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull TextView userNameText, @NonNull Button settingsButton, @NonNull ProfileMenuItemBinding firstItem, @NonNull ProfileMenuItemBinding secondItem, @NonNull ProfileMenuItemBinding thirdItem, @NonNull RecyclerView appointmentsList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.userNameText = userNameText;
    this.settingsButton = settingsButton;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.appointmentsList = appointmentsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters and
    // nothing is attached; the caller adds getRoot to a container later.
    return bind(inflater.inflate(R.layout.fragment_profile, null, false));
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the labelled block is left, id still
    // holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) break missingId;
      id = R.id.settings_button;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) break missingId;
      id = R.id.first_item;
      // Found as a plain View because first_item marks an included row. Its children are then
      // bound from that row root, which keeps apart the child IDs that all three rows share.
      View firstItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) break missingId;
      ProfileMenuItemBinding firstItem = ProfileMenuItemBinding.bind(firstItemView);
      id = R.id.second_item;
      View secondItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) break missingId;
      ProfileMenuItemBinding secondItem = ProfileMenuItemBinding.bind(secondItemView);
      id = R.id.third_item;
      View thirdItemView = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemView == null) break missingId;
      ProfileMenuItemBinding thirdItem = ProfileMenuItemBinding.bind(thirdItemView);
      id = R.id.appointments_list;
      RecyclerView appointmentsList = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsList == null) break missingId;
      // Throws ClassCastException if the view passed to bind is not a LinearLayout, since the root
      // is stored with that type.
      return new FragmentProfileBinding((LinearLayout) rootView, backButton, userNameText, settingsButton, firstItem, secondItem, thirdItem, appointmentsList);
    }
    // getResourceName turns the integer into its full package:type/entry name, so a missing
    // back_button is reported by its id/back_button entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
