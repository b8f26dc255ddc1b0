package app.cart.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.android.core.domain.base.entity.Result

class CartSwitchMapFunction(
    private val loading: Result.Loading<CartPriceModel>?,
    private val viewModel: CheckoutViewModel
): Function1<Any?, LiveData<Result<CartPriceModel>?>> {
    /**
     * Each trigger gets a fresh liveData builder. It runs while observed and is cancelled when
     * switchMap moves to the next trigger.
     */
    override fun invoke(source: Any?): LiveData<Result<CartPriceModel>?> {
        return liveData {
            CartSelectionCoroutine(loading, viewModel, this).run(source)
        }
    }
}
