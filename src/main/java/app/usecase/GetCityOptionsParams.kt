/*
 * Shorter name in this package for GetCityOptionsUseCase's parameter type.
 */
package app.usecase

typealias GetCityOptionsParams = GetCityOptionsUseCase.Params
