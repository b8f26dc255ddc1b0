/*
 * Builds LoadPaymentMethods over the ConsignmentRepository that the Koin scope running this lambda
 * provides.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ConsignmentRepository
import app.usecase.LoadPaymentMethods

val LoadPaymentMethodsFactory: Scope.(ParametersHolder) -> LoadPaymentMethods = {
        parameterSet: ParametersHolder ->
    LoadPaymentMethods(repository = get<ConsignmentRepository>())
}
