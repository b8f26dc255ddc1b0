package app.di

import com.tortalin.firstluxury.domain.model.PublishItemModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.presentation.widgets.SearchResultViewModel

/**
 * Expects three Strings then a PublishItemModel, in order; the other eight arguments resolve by
 * type.
 */
val publishViewModelDefinition: Scope.(ParametersHolder) -> SearchResultViewModel =
    { (first: String, second: String, third: String, model: PublishItemModel) ->
        SearchResultViewModel(first, second, third, model, get(), get(), get(), get(), get(), get(), get(), get())
    }
