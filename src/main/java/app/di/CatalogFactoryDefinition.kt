/*
 * Creates a LoadCart instance wired to the ConsignmentRepository taken from the Koin scope;
 * parameters supplied at lookup are not used.
 */
package app.di

import app.usecase.LoadCart
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ConsignmentRepository

object CatalogFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return LoadCart(
            scope.get<ConsignmentRepository>()
        )
    }
}
