/*
 * Constructs GetItemPriceUseCase around the ItemRepository resolved from the Koin scope; injection
 * parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ItemRepository
import app.usecase.GetItemPriceUseCase

internal val getItemPriceUseCaseFactory: Scope.(ParametersHolder) -> GetItemPriceUseCase =
    { GetItemPriceUseCase(get<ItemRepository>()) }
