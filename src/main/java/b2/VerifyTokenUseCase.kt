/*
 * Asks the repository to resend the registration email for the given email and token, both of
 * which may be null, and returns its Result<Unit> unchanged.
 */
package b2

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserModel
import repository.UserRepository

class VerifyTokenUseCase constructor(
    private val repository: UserRepository
) : UseCase<Result<Unit>, VerifyTokenUseCase.Params>() {

    data class Params(val email: String?, val token: String?)

    override suspend fun execute(params: Params): Result<Unit> {
        return repository.resendRegisterEmail(params.email, params.token)
    }

}
