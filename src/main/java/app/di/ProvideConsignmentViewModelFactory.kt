/*
 * Builds ConsignViewModel, aliased ConsignmentViewModel, from one argument resolved by type and an
 * explicitly requested ConsignmentRepository.
 */
package app.di

import app.consign.ui.ConsignViewModel as ConsignmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ConsignmentRepository

internal val consignmentViewModelFactory: Scope.(ParametersHolder) -> ConsignmentViewModel =
    { ConsignmentViewModel(get(), get<ConsignmentRepository>()) }
