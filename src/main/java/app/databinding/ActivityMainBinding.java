/*
 * Binds the main screen layout: a bottom navigation bar, an extended floating action button, a
 * fragment container and an included network-error layout wrapped in its own
 * LayoutNetworkErrorBinding. bind resolves the four ids through nested checks and builds the
 * nested binding from the included view as soon as that view is found. It returns the holder
 * rooted at a ConstraintLayout, and any missing view ends in a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tortalin.firstluxury.R;

/** Binding of layout/activity_main (MainActivity: the tabs' host, the tab bar, the FAB, the error view). */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Not a raw view: the included layout's root is wrapped by LayoutNetworkErrorBinding.bind, so
   * its children are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutNetworkErrorBinding layoutError;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ExtendedFloatingActionButton fab,
      @NonNull LayoutNetworkErrorBinding layoutError, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fab = fab;
    this.layoutError = layoutError;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Nested ifs take the place of a labeled block. id is updated before each lookup, so falling
    // out of any level reports the id that failed.
    int id = R.id.bottom_navigation_view;
    BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
    if (bottomNavigationView != null) {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab != null) {
        id = R.id.layout_error;
        View layoutError = ViewBindings.findChildViewById(rootView, id);
        if (layoutError != null) {
          // The nested binding is built before navHostFragment is looked up, so its bind runs even
          // when the container later turns out to be missing.
          LayoutNetworkErrorBinding layoutErrorBinding = LayoutNetworkErrorBinding.bind(layoutError);
          id = R.id.nav_host_fragment;
          FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
          if (navHostFragment != null) {
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, fab,
                layoutErrorBinding, navHostFragment);
          }
        }
      }
    }
    // Reached only when some lookup returned null; for example, with fab absent, id still holds
    // R.id.fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
