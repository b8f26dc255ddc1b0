/*
 * Binds an already inflated FAQ row. bind looks up the question, arrow and answer views under the
 * root and builds the binding only when all three exist. There is no inflate method, so the caller
 * inflates the row itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortalin.firstluxury.R;

/** Binding of layout/item_rate_main (a FAQ row: the question, its arrow and the answer). */
public final class FaqRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id faq_question.
   */
  @NonNull
  public final TextView secondImage;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Holds the view with id faq_answer.
   */
  @NonNull
  public final TextView label;

  private FaqRowBinding(@NonNull LinearLayout rootView, @NonNull TextView secondImage,
      @NonNull ImageView imgArrow, @NonNull TextView label) {
    this.rootView = rootView;
    this.secondImage = secondImage;
    this.imgArrow = imgArrow;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqRowBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on failure it names the first missing view.
    // ViewBindings.findChildViewById searches only below the root, never the root itself.
    int id = R.id.faq_question;
    TextView secondImage = ViewBindings.findChildViewById(rootView, id);
    if (secondImage != null) {
      id = R.id.faq_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow != null) {
        id = R.id.faq_answer;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
          // Casts the root to LinearLayout; a root of another type throws ClassCastException.
          return new FaqRowBinding((LinearLayout) rootView, secondImage, imgArrow, label);
        }
      }
    }
    // Reached only when one of the nested checks fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
