/*
 * Builds a ReceiptViewModel from the ReceiptInteractor resolved in the Koin scope; the lookup
 * parameters play no part.
 */
package app.di

import app.purchase.ReceiptViewModel
import app.receipt.ReceiptInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ReceiptViewModel(
            scope.get<ReceiptInteractor>()
        )
    }
}
