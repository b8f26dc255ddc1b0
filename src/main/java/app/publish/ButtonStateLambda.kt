/*
 * Observer callback that maps a Boolean onto the detail screen: type 0 enables the add-to-cart
 * button, and any other type shows or hides the publish action view.
 */
package app.publish

import com.tortalin.firstluxury.databinding.ActivityPublishItemDetailsBinding as PublishItemDetailsBinding
import android.view.View
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity

class ButtonStateLambda(
    private val activity: PublishItemDetailsActivity,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * A null or non-true value counts as false, so the button is disabled or the view is set to
     * GONE.
     */
    override fun invoke(param: Any?) {
        val a = activity
        when (type) {
            0 -> {
                (a.binding as PublishItemDetailsBinding).btnAddToCart.isEnabled =
                    (param as Boolean? == true)
            }
            else -> {
                (a.binding as PublishItemDetailsBinding).viewPublishAction.visibility =
                    (if (param as Boolean? == true) View.VISIBLE else View.GONE)
            }
        }
    }
}
