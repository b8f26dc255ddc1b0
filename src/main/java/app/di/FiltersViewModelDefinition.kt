/*
 * Builds FilterViewModel from a FiltersModel passed as the first injection parameter; its other
 * five arguments resolve by type.
 */
package app.di

import com.tortalin.firstluxury.domain.model.FiltersModel
import app.filter.FilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val filtersViewModelDefinition: Scope.(ParametersHolder) -> FilterViewModel =
    { (model: FiltersModel) ->
        FilterViewModel(model, get(), get(), get(), get(), get())
    }
