package app.consign.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.ui.utils.CurrencyRegistry
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.ConsignmentRepository

/**
 * The consign tab: the country the seller consigns from (picked, then fixed) and the items kept
 * as drafts until they are submitted.
 */
class ConsignViewModel(
    val consignRepository: ConsignRepository,
    private val repository: ConsignmentRepository,
) : BaseViewModel() {

    val mutableFixedCountry = MutableLiveData<String?>()
    val fixedCountry: LiveData<String?> = mutableFixedCountry

    /** The picker's choice, until it is confirmed. */
    val mutableSelectedCountry = MutableLiveData<String?>()
    val selectedCountry: LiveData<String?> = mutableSelectedCountry

    /** The drafts, read again whenever Room's table changes. */
    val combinedResults: LiveData<Result<List<ConsignmentItemModel>>> =
        repository.getConsignmentDao().map { repository.getConsignmentItems() }.asLiveData()

    /** The item last acted on in the list. */
    val itemResult = MutableLiveData<ConsignmentItemModel?>()

    /** Submitting asks for the consignment's details, with the drafts' total take-back price. */
    val submitEvent = SingleLiveEvent<Double>()

    /** The consignment rates are asked for: those of the country consigned from, or of all (null). */
    val ratesEvent = SingleLiveEvent<String?>()

    fun selectCurrency(country: String) {
        mutableSelectedCountry.value = country
    }

    fun confirmCountry() {
        val country = mutableSelectedCountry.value ?: return
        consignRepository.saveCountry(country)
        CurrencyRegistry.selectCountry(country)
        mutableFixedCountry.value = country
    }

    /** Starts over: the drafts are dropped and the country is to be chosen again. */
    fun loadConsignments() {
        viewModelScope.launch {
            if (repository.clearItems() is Result.Success) {
                consignRepository.saveCountry("")
                mutableFixedCountry.value = ""
                mutableSelectedCountry.value = ""
            }
        }
    }

    fun loadConsignmentRates() {
        ratesEvent.value = consignRepository.getCountry().takeIf { it == "SG" || it == "ID" }
    }

    fun removeConsignItem(item: ConsignmentItemModel) {
        itemResult.value = item
        viewModelScope.launch { repository.removeItem(item) }
    }

    fun submitConsignment() {
        val items = combinedResults.value?.data.orEmpty()
        if (items.isNotEmpty()) submitEvent.value = items.sumOf { it.takeBackPrice }
    }
}
