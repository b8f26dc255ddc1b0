package app.di

import app.shipping.ShippingViewModel
import app.usecase.GetCityOptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StringArgsViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Four String parameters read by position; a swapped order still compiles and silently
        // passes the wrong values.
        val (addressId: String, itemId: String, itemName: String, currencyCode: String) = params
        return ShippingViewModel(
            addressId = addressId,
            itemId = itemId,
            itemName = itemName,
            currencyCode = currencyCode,
            getCitySuggestionsUsecase = scope.get<GetCityOptionsUseCase>(),
        )
    }
}
