package consignment.terms

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.LiveDataResultCoroutine
import app.ui.utils.CurrencyRegistry
import app.usecase.GetCountryStores

class ConsignmentTermsViewModel(
  private val repository: GetCountryStores,
) : BaseViewModel() {
  /**
   * Stores are always requested for the CurrencyRegistry country code. Any code given to the
   * bottom sheet is not used here.
   */
  val consignmentRateResult =
    LiveDataResultCoroutine(
      block = {
        repository(viewModelScope, GetCountryStores.CountryParams((CurrencyRegistry.countryCurrency.countryCode)))
      })
}
