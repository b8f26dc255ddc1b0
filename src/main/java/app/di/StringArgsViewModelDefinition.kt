/*
 * Builds the shipping CurrencyViewModel from four caller-supplied Strings and the scope's
 * GetCityOptionsUseCase.
 */
package app.di

import app.shipping.CurrencyViewModel as ShippingViewModel
import app.usecase.GetCityOptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StringArgsViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The Strings are read by position, and the local names differ from the targets: the first
        // goes to countryCode, the second to city, the third to selectedCurrency and the fourth to
        // type.
        val (addressId: String, itemId: String, itemName: String, currencyCode: String) = params
        return ShippingViewModel(
            countryCode = addressId,
            city = itemId,
            selectedCurrency = itemName,
            type = currencyCode,
            useCase = scope.get<GetCityOptionsUseCase>(),
        )
    }
}
