/*
 * Loads consignment rates for the registry's current country through GetCountryStores and exposes
 * them as LiveData, which starts loading when first observed.
 */
package consignment.terms

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.LiveDataResultCoroutine
import app.ui.utils.CurrencyRegistry
import app.usecase.GetCountryStores
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel

class ConsignmentTermsViewModel(
  private val repository: GetCountryStores,
) : BaseViewModel() {
  @Suppress("UNCHECKED_CAST")
  val consignmentRateResult =
    liveData(block = LiveDataResultCoroutine(
      block = {
        repository(viewModelScope, GetCountryStores.Params((CurrencyRegistry.countryCurrency.countryCode))) as List<ConsignmentRateModel>?
      }))
}
