package app.di

import repository.PreferenceStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecase.GetFiltersUseCase

/**
 * The second argument's type (the token store) is inferred from the GetFiltersUseCase constructor.
 */
internal val getFiltersUseCaseFactory: Scope.(ParametersHolder) -> GetFiltersUseCase =
    { GetFiltersUseCase(get<PreferenceStore>(), get()) }
