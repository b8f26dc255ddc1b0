/*
 * Gives app.usecase.BrandUseCase the name GetStartupUseCase in this package.
 */
package usecase

typealias GetStartupUseCase = app.usecase.BrandUseCase
