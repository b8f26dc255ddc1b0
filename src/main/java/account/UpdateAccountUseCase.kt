package account

typealias UpdateAccountUseCase = b2.UpdateProfileUseCase
