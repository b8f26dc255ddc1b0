/*
 * Builds the consignment RatesViewModel from a seller country, which the caller must pass as the
 * first definition parameter and as a String, plus a scope-resolved GetCountryStores.
 */
package app.di

import app.consignment.rates.RatesViewModel as ConsignmentRatesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecase.GetCountryStores

val ConsignmentRatesViewModelFactory: Scope.(ParametersHolder) -> ConsignmentRatesViewModel = {
        parameterSet: ParametersHolder ->
    ConsignmentRatesViewModel(sellerCountry = parameterSet.elementAt(0, String::class), getCountryStore = get<GetCountryStores>())
}
