package country

/** The country an account falls back to when it has none of its own. */
typealias GetCountryUseCase = app.usecase.GetDefaultCountryUseCase
