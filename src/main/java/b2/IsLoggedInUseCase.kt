/*
 * Always wraps in Success a Boolean that is true when the stored access token is empty or the
 * session has expired, and false otherwise.
 */
package b2

import app.database.AuthTokenStore
import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result

class IsLoggedInUseCase(
    private val settings: AuthTokenStore
) : ResultUseCase<Boolean, ResultUseCase.NoParams>() {

    override suspend fun execute(params: NoParams): Result<Boolean> {
        return Result.Success(settings.getAccessToken().isEmpty() || settings.isSessionExpired())
    }

}
