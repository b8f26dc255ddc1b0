/*
 * Adapts CartSelectionCoroutine to a switchMap function: each source emission gets a fresh
 * liveData whose block runs one pricing pass, so switchMap moves to the newest pass's LiveData.
 */
package app.cart.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tortalin.firstluxury.domain.model.CheckoutResultModel
import com.tortalin.android.core.domain.base.entity.Result

class CartSwitchMapFunction(
    private val loading: Result.Loading<CheckoutResultModel>?,
    private val viewModel: CheckoutViewModel
): Function1<Any?, LiveData<Result<CheckoutResultModel>?>> {
    override fun invoke(source: Any?): LiveData<Result<CheckoutResultModel>?> {
        return liveData {
            CartSelectionCoroutine(loading, viewModel, this).run(source)
        }
    }
}
