/*
 * Builds StringArgViewModel from a message that the caller must pass as the first definition
 * parameter, typed as String.
 */
package app.di

import app.message.StringArgViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StringArgViewModelFactory: Scope.(ParametersHolder) -> StringArgViewModel = {
        parameterSet: ParametersHolder ->
    StringArgViewModel(message = parameterSet.elementAt(0, String::class))
}
