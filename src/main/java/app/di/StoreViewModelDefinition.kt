/*
 * Builds a DeliveryMethodViewModel from an optional, caller-passed StoreModel and five
 * dependencies resolved from the scope. The dependencies are handed over as named arguments, so
 * their order here does not matter.
 */
package app.di

import app.purchase2.UpdateDeliveryInfoUseCase
import app.database.AuthTokenStore
import app.usecase.FetchByKey
import app.usecase.GetDefaultCountryUseCase
import app.usecase.GetStoresUseCase
import com.tortalin.firstluxury.domain.model.StoreModel
import delivery.method.ui.DeliveryMethodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // getOrNull finds a parameter of type StoreModel or gives null when none was passed, so
        // callers may omit it and the view model receives a null store.
        val storeModel = params.getOrNull<StoreModel>()
        return DeliveryMethodViewModel(
            store = storeModel,
            countryRepository = scope.get<GetDefaultCountryUseCase>(),
            submitUseCase = scope.get<UpdateDeliveryInfoUseCase>(),
            countryCodeRepository = scope.get<FetchByKey>(),
            preferences = scope.get<AuthTokenStore>(),
            storeRepository = scope.get<GetStoresUseCase>()
        )
    }
}
