package app.di

import app.purchase2.UpdateDeliveryInfoUseCase
import app.database.AuthTokenStore
import app.usecase.GetCityUseCase
import app.usecase.GetDefaultCountryUseCase
import app.purchase2.RefreshCartUseCase
import com.tortalin.firstluxury.domain.model.StoreModel
import delivery.method.ui.DeliveryMethodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The caller must pass a StoreModel as the first parameter, or resolution fails.
        val (storeModel: StoreModel) = params
        // Named arguments keep each dependency bound to its parameter even if the constructor
        // order changes.
        return DeliveryMethodViewModel(
            storeModel = storeModel,
            getDefaultCountryUseCase = scope.get<GetDefaultCountryUseCase>(),
            updateDeliveryInfoUseCase = scope.get<UpdateDeliveryInfoUseCase>(),
            fetchItemByKeyUseCase = scope.get<RefreshCartUseCase>(),
            tokenStore = scope.get<AuthTokenStore>(),
            getCityUseCase = scope.get<GetCityUseCase>()
        )
    }
}
