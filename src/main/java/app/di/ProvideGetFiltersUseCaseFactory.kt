package app.di

import repository.PreferenceStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ItemRepository
import app.usecase.GetFiltersUseCase

/**
 * The third argument's type is inferred from the GetFiltersUseCase constructor.
 */
internal val getFiltersUseCaseFactory: Scope.(ParametersHolder) -> GetFiltersUseCase =
    { GetFiltersUseCase(get<PreferenceStore>(), get()) }
