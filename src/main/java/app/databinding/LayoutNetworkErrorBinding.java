/*
 * Binds layout_network_error: a retry button and a message text inside a ConstraintLayout root.
 * Only bind is offered, so the caller must inflate or include the layout itself and pass its root
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/layout_network_error (the main screen's network-error view). */
public final class LayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvMessage;

  /**
   * Not a separate child: bind sets it to the same ConstraintLayout object as rootView.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private LayoutNetworkErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull TextView tvMessage, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    // Nested checks take the place of a labelled block; id is updated before the second lookup, so
    // on fall-through it names whichever of btn_retry or tv_message was missing.
    int id = R.id.btn_retry;
    Button btnRetry = ViewBindings.findChildViewById(rootView, id);
    if (btnRetry != null) {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage != null) {
        // The root must be a ConstraintLayout; the one cast object fills both rootView and
        // viewContainer.
        ConstraintLayout viewContainer = (ConstraintLayout) rootView;
        return new LayoutNetworkErrorBinding(viewContainer, btnRetry, tvMessage, viewContainer);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
