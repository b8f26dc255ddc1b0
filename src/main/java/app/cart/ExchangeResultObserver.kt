/*
 * Forwards each currency conversion result into the given MediatorLiveData, so exchangedPriceData
 * publishes whatever the conversion returns.
 */
package app.cart

import androidx.lifecycle.MediatorLiveData
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.android.core.domain.base.entity.Result

class ExchangeResultObserver(private val target: MediatorLiveData<Result<ExchangeModel?>>) : (Result<ExchangeModel?>) -> Unit {
    override fun invoke(result: Result<ExchangeModel?>) {
        target.value = result;
    }
}
