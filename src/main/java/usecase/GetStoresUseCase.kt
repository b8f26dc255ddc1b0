/*
 * Same name in this package for app.usecase.GetStoresUseCase.
 */
package usecase

typealias GetStoresUseCase = app.usecase.GetStoresUseCase
