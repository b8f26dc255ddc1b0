package app.domain.usecase

/** The currency the search results are priced in. */
typealias GetUserSearchRegion = b2.UserCurrencyUseCase
