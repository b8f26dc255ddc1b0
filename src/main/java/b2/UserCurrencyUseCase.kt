package b2

import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import repository.UserRepository

/**
 * The currency prices are shown in: a guest's locally chosen one (SetPreferredCurrencyUseCase
 * keeps it), otherwise the signed-in user's own ("SGD" when it can't be read).
 */
class UserCurrencyUseCase(
    private val repository: UserRepository,
    private val settings: AuthTokenStore
) : UseCase<String, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): String =
        settings.preferredCurrency.takeIf { settings.isGuest && it.isNotEmpty() } ?: repository.getUserCurrency()
}
