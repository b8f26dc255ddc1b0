/*
 * Points at app.usecase.GetStoresUseCase, the same class as GetStoresUseCase here.
 */
package usecase

typealias StoreRepository = app.usecase.GetStoresUseCase
