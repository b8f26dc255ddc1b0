package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Fixed binding for a ConstraintLayout root that holds a list and a title. getRoot() returns the
 * root without a cast.
 */
public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public ListScreenBinding(final ConstraintLayout rootView,
      final RecyclerView recyclerView, final TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
