/*
 * Given a country, calls the owner's getCountryStores in viewModelScope with that country's code
 * and an updater that writes the result into sink; the unchecked cast lets the typed updater stand
 * in for an Any callback.
 */
package app.consignment.rates

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.usecase.GetCountryStores
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel

class RatesStateHandler(
    private val owner: RatesViewModel,
    private val sink: MutableLiveData<List<ConsignmentRateModel>>
) : Function1<RatesViewModel.Country, Unit> {

    override fun invoke(country: RatesViewModel.Country) {
        @Suppress("UNCHECKED_CAST")
        owner.getCountryStores(
            owner.viewModelScope,
            GetCountryStores.Params(country.countryCode),
            RatesLiveDataUpdater(sink) as (Any) -> Unit
        )
    }
}
