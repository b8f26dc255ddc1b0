/*
 * Creates the service-layer OrderCoordinator wired to the OrderRepository resolved from the
 * enclosing Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.OrderRepository
import service.OrderCoordinator

val OrderCoordinatorFactory: Scope.(ParametersHolder) -> OrderCoordinator = {
        parameterSet: ParametersHolder ->
    OrderCoordinator(repository = get<OrderRepository>())
}
