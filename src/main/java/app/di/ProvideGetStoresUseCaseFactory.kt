package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetStoresUseCase

/**
 * The argument's type (the user repository) is inferred from the GetStoresUseCase constructor.
 */
internal val getStoresUseCaseFactory: Scope.(ParametersHolder) -> GetStoresUseCase =
    { GetStoresUseCase(get()) }
