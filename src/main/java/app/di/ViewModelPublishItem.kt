/*
 * Builds MakeOfferViewModel from a PublishItemModel, which the caller must pass as the first
 * definition parameter, and the scope's ConvertCurrency, supplied as the exchanger argument.
 */
package app.di

import app.makeoffer.MakeOfferViewModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecase.ConvertCurrency

val ViewModelPublishItem: Scope.(ParametersHolder) -> MakeOfferViewModel = {
        parameterSet: ParametersHolder ->
    MakeOfferViewModel(argItem = parameterSet.elementAt(0, PublishItemModel::class), exchanger = get<ConvertCurrency>())
}
