/*
 * Works like the add-to-cart button observer but also toggles the loading overlay. The overlay is
 * shown with the button disabled while Loading, and hidden with the button re-enabled on Success
 * or Failure.
 */
package app.publish

import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.android.core.domain.base.entity.Result
import extensions.hide
import extensions.show

class LoadingButtonObserver(
    val activity: PublishItemDetailsActivity,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*>?
        activity.apply {
            if (result is Result.Loading) {
                binding.layoutLoading.viewLoadingContainer.show()
                binding.btnAddToCart.isEnabled = false
            } else if (result is Result.Success<*>) {
                binding.layoutLoading.viewLoadingContainer.hide()
                binding.btnAddToCart.isEnabled = true
                // The returned cart, which may be null, goes to onCartUpdated, while a failure
                // goes to the activity's failure handler instead. A null result changes nothing.
                onCartUpdated(result.data as CartModel?)
            } else if (result is Result.Failure) {
                binding.layoutLoading.viewLoadingContainer.hide()
                binding.btnAddToCart.isEnabled = true
                failureHandlerFactory.value.handleFailure(this, result)
            }
        }
    }
}
