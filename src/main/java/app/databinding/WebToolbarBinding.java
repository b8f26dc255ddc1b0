/*
 * Binds a screen made of a toolbar and a WebView under a ConstraintLayout. inflate creates
 * layout/activity_privacy_policy and looks both views up by id. getWebView exposes the WebView,
 * which is held in the field named layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;

public final class WebToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView layout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The toolbar comes before the WebView in the parameters, unlike the field declarations.
   */
  public WebToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull WebView layout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The privacy policy's screen (layout/activity_privacy_policy). */
  @NonNull
  public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return the root unattached, and a root other than a
    // ConstraintLayout fails the cast.
    View root = inflater.inflate(R.layout.activity_privacy_policy, null, false);
    return new WebToolbarBinding((ConstraintLayout) root, root.findViewById(R.id.toolbar),
        root.findViewById(R.id.web_view));
  }

  @NonNull
  public WebView getWebView() {
    return layout;
  }
}
