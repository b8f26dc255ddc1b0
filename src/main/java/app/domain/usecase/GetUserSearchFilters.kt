/*
 * GetUserSearchFilters names the same class as app.usecase.GetFiltersUseCase.
 */
package app.domain.usecase

typealias GetUserSearchFilters = app.usecase.GetFiltersUseCase
