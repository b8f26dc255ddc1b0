package account

typealias GetUserUseCase = b2.LoadCountriesUseCase
