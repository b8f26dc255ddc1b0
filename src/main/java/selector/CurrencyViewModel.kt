/*
 * Exposes CurrencyRegistry.currencies as LiveData, set once synchronously when the view model is
 * created.
 */
package selector

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.utils.CurrencyRegistry
import com.tortalin.firstluxury.domain.model.CurrencyModel

class CurrencyViewModel : BaseViewModel() {

    val currencies = MutableLiveData<List<CurrencyModel>?>()

    init {
        currencies.value = CurrencyRegistry.currencies
    }
}
