package app.publish

import androidx.lifecycle.LiveDataScope
import com.tortalin.android.core.domain.base.entity.Result

/*
 * The liveData blocks of PublishItemDetailsViewModel. Each takes the switchMap's value (and the
 * optional first value), a continuation that is always null, and the view model, and runs the
 * coroutine body written for its stream.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> LiveDataScope<T>.untyped() = this as LiveDataScope<Any?>

/** The item itself, in the selected currency. */
class PublishItemFlowMapper<T>(
    private val key: Any?,
    continuation: Any?,
    private val viewModel: PublishItemDetailsViewModel
) : suspend (LiveDataScope<T>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<T>) =
        FetchExchangeCoroutine(key, viewModel).invoke(scope.untyped())
}

/** The user's cart, after the optional first value. */
class CartItemsFlowMapper<T>(
    private val first: Result.Loading<*>?,
    private val key: Any?,
    continuation: Any?,
    private val viewModel: PublishItemDetailsViewModel
) : suspend (LiveDataScope<T>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<T>) =
        FetchPriceCoroutine(first, key, viewModel).invoke(scope.untyped())
}

/** The offers on the item, reloaded with each cart result. */
class OffersFlowMapper<T>(
    private val cart: Result<*>,
    continuation: Any?,
    private val viewModel: PublishItemDetailsViewModel
) : suspend (LiveDataScope<T>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<T>) =
        PublishItemDetailsSwitchMapDefault2(cart, viewModel).invokeSuspend(scope.untyped())
}

/** The item put into the cart (key: its inventory id), after the optional first value. */
class ViewAppointmentFlowMapper<T>(
    private val first: Result.Loading<*>?,
    private val key: Any?,
    continuation: Any?,
    private val viewModel: PublishItemDetailsViewModel
) : suspend (LiveDataScope<T>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<T>) =
        FetchTimestampCoroutine(first, key, viewModel).invoke(scope.untyped())
}

/** The user's viewing appointment for the item. */
class AppointmentFlowMapper<T>(
    private val key: Any?,
    continuation: Any?,
    private val viewModel: PublishItemDetailsViewModel
) : suspend (LiveDataScope<T>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<T>) =
        PublishItemDetailsSwitchMapDefault3(key, viewModel).invokeSuspend(scope.untyped())
}
