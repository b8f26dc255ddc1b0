/*
 * Creates EditAccountViewModel with three constructor arguments, each resolved by type from the
 * Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings.EditAccountViewModel

val editAccountViewModelDefinition: Scope.(ParametersHolder) -> EditAccountViewModel =
    {
        EditAccountViewModel(get(), get(), get())
    }
