/*
 * Returns a new CurrencyViewModel from the selector package, built with no arguments and ignoring
 * both scope and parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selector.CurrencyViewModel

object EmptyViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CurrencyViewModel()
    }
}
