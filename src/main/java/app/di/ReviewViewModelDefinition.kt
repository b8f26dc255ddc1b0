/*
 * Builds a ResultViewModel. ReceiptInteractor here is an alias for ReceiptLoader, so the scope is
 * asked for a ReceiptLoader, not app.receipt.ReceiptInteractor.
 */
package app.di

import app.receipt.ReceiptLoader as ReceiptInteractor
import viewmodel.ResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReviewViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ResultViewModel(scope.get<ReceiptInteractor>())
    }
}
