package app.di

import repository.PreferenceStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ItemRepository
import usecase.GetStoresUseCase

/**
 * Argument order follows the constructor: preference store first, then item repository.
 */
internal val getStoresUseCaseFactory: Scope.(ParametersHolder) -> GetStoresUseCase =
    { GetStoresUseCase(get()) }
