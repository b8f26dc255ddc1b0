/*
 * Produces a ReceiptLoader backed by the scope's ReceiptRepository and ignores lookup parameters,
 * creating a new object each time it is invoked.
 */
package app.di

import app.receipt.ReceiptLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ReceiptRepository

object CategoryFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ReceiptLoader(
            scope.get<ReceiptRepository>()
        )
    }
}
