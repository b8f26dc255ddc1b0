package app.domain.usecase

/** The splash's second step: whether a guest session is needed (no token, or an expired one). */
typealias CurrencyUseCase = b2.IsLoggedInUseCase
