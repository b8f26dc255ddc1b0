/*
 * Binds a settings screen: a ConstraintLayout root, a log button, a toolbar, two nested section
 * bindings, and bellView, selDarkLight, selLangs and verseTooltip. inflate() fills the root, log
 * button, toolbar and both sections, and builds each section by passing its included view to that
 * section's bind(). The other four fields stay null, so callers must test them before use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView;
import com.tortalin.firstluxury.presentation.common.SelectionView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tortalin.firstluxury.R;

public final class SettingsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton logButton;

  public final ImageView bellView;

  public final SelectionView selDarkLight;

  public final SelectionView selLangs;

  public final MaterialToolbar toolbarComposite;

  public final BubbleTooltipsView verseTooltip;

  public final SettingsMainSectionBinding mainSection;

  public final SettingsExtraSectionBinding extraSection;

  public SettingsBinding(final ConstraintLayout rootView,
      final MaterialButton logButton, final ImageView bellView,
      final SelectionView selDarkLight, final SelectionView selLangs,
      final MaterialToolbar toolbarComposite,
      final BubbleTooltipsView verseTooltip, final SettingsMainSectionBinding mainSection,
      final SettingsExtraSectionBinding extraSection) {
    this.rootView = rootView;
    this.logButton = logButton;
    this.bellView = bellView;
    this.selDarkLight = selDarkLight;
    this.selLangs = selLangs;
    this.toolbarComposite = toolbarComposite;
    this.verseTooltip = verseTooltip;
    this.mainSection = mainSection;
    this.extraSection = extraSection;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The settings screen (layout/activity_settings). It shows the account, log out and delete
   * account; the theme, language, bell and tooltip views are not in it and stay null.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and the false attach flag leave the root detached and without parent layout
    // parameters; the caller adds it.
    View root = inflater.inflate(R.layout.activity_settings, null, false);
    // findViewById infers the parameter type, so a view of another class under log_button or
    // toolbar throws ClassCastException. An absent id passes null into the field or into the
    // section's bind().
    return new SettingsBinding((ConstraintLayout) root, root.findViewById(R.id.log_button), null,
        null, null, root.findViewById(R.id.toolbar), null,
        SettingsMainSectionBinding.bind(root.findViewById(R.id.main_section)),
        SettingsExtraSectionBinding.bind(root.findViewById(R.id.extra_section)));
  }
}
