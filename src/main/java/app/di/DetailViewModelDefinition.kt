/*
 * Builds a StoreCountryViewModel around the GetStoreCountriesUseCase resolved from the scope; the
 * parameters passed at lookup are not read.
 */
package app.di

import b2.GetStoreCountriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selector.StoreCountryViewModel

object DetailViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return StoreCountryViewModel(scope.get<GetStoreCountriesUseCase>())
    }
}
