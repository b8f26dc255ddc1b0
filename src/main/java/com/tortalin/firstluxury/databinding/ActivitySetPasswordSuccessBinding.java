/*
 * Binds the password-set confirmation layout, whose only required child is one button. Inflate
 * builds the layout and hands the root to bind. Bind returns a binding if the button is found and
 * throws otherwise.
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** The binding of activity_set_password_success.xml (SetPasswordSuccessActivity). */
public final class ActivitySetPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  private ActivitySetPasswordSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the layout's own root reaches bind; attaching, if asked, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means the button is missing, and id already holds
    // its id.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivitySetPasswordSuccessBinding((LinearLayout) rootView, button);
    }
    // Names the missing view in the exception through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
