/*
 * Requests one published item by the id passed in, priced in the currency selected when the view
 * model is built, and exposes the use case's result as LiveData for the screen to observe.
 */
package appointment.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ui.utils.CurrencyRegistry
import app.usecase.GetItemByIdAndCurrencyUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.launch

class ViewAppointmentDetailsViewModel(
    id: Long?,
    private val useCase: GetItemByIdAndCurrencyUseCase
) : BaseViewModel() {
    private val mutableDetails = MutableLiveData<Result<PublishItemModel>>()
    val details = mutableDetails

    init {
        // A null id skips the request, so details never receives a value.
        id?.let {
            viewModelScope.launch {
                val params = GetItemByIdAndCurrencyUseCase.GetItemByIdAndCurrencyParams(CurrencyRegistry.selectedCurrency.code, it)
                mutableDetails.value = useCase(scope = this, params = params)
            }
        }
    }
}
