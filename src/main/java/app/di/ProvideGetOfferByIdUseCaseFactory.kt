/*
 * Constructs GetOfferByIdUseCase around the OfferRepository resolved from the Koin scope;
 * injection parameters are unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.OfferRepository
import app.usecase.GetOfferByIdUseCase

internal val getOfferByIdUseCaseFactory: Scope.(ParametersHolder) -> GetOfferByIdUseCase =
    { GetOfferByIdUseCase(get<OfferRepository>()) }
