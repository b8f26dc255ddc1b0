package b2

import app.database.AuthTokenStore
import app.domain.interactor.ResultUseCase
import app.platform.Result

class IsLoggedInUseCase(
    private val settings: AuthTokenStore
) : ResultUseCase<Boolean, ResultUseCase.NoParams>() {

    /**
     * Always returns Success; neither check here can produce a Failure.
     */
    override suspend fun run(params: NoParams): Result<Boolean> {
        return Result.Success(settings.getAccessToken().isEmpty() || settings.isSessionExpired())
    }

}
