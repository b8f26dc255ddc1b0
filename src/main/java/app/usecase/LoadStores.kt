/*
 * Second name for GetStoresUseCase. Both names refer to the same class.
 */
package app.usecase

typealias LoadStores = GetStoresUseCase
