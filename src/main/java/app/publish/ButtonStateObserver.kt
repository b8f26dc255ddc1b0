/*
 * Mirrors an add-to-cart Result onto the activity's add-to-cart button: it is disabled while
 * Loading and re-enabled on Success or Failure. The cart goes to onCartUpdated and a failure goes
 * to the activity's failure handler.
 */
package app.publish

import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.android.core.domain.base.entity.Result

class ButtonStateObserver(
    val activity: PublishItemDetailsActivity,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) {
        // A null result matches no branch and changes nothing.
        val result = p1 as Result<*>?
        activity.apply {
            if (result is Result.Loading) {
                binding.btnAddToCart.isEnabled = false
            } else if (result is Result.Success<*>) {
                binding.btnAddToCart.isEnabled = true
                onCartUpdated(result.data as CartModel?)
            } else if (result is Result.Failure) {
                binding.btnAddToCart.isEnabled = true
                failureHandlerFactory.value.handleFailure(this, result)
            }
        }
    }
}
