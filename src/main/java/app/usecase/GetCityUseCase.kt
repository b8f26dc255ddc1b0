/*
 * Second name for GetCityOptionsUseCase. Both names refer to the same class.
 */
package app.usecase

typealias GetCityUseCase = GetCityOptionsUseCase
