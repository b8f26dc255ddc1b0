/*
 * Adapts a MutableLiveData into a callback that stores each received Result as its value, and
 * because this is a setValue it must run on the main thread.
 */
package app.cart.ui

import androidx.lifecycle.MutableLiveData
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ExchangeModel

class ExchangeResultSetter(
    private val liveData: MutableLiveData<Result<ExchangeModel>?>
) : (Result<ExchangeModel>) -> Unit {
    override fun invoke(result: Result<ExchangeModel>) {
        liveData.value = result
    }

}
