/*
 * Builds the PriceChangeRequestViewModel, aliased here as PublishItemViewModel, from a
 * caller-supplied PublishItemModel, a GetCountryStores and a third dependency inferred from the
 * constructor.
 */
package app.di

import viewmodels.PriceChangeRequestViewModel as PublishItemViewModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PublishItemViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Takes the first lookup parameter as the PublishItemModel; the lookup fails if that
        // parameter is absent or of another type.
        val (item: PublishItemModel) = params
        return PublishItemViewModel(
            item,
            scope.get<app.usecase.GetCountryStores>(),
            scope.get()
        )
    }
}
