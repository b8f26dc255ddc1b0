/*
 * Completes a password reset by passing the token and new password to the repository and returning
 * its Result<Unit> unchanged.
 */
package b2

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserModel
import repository.UserRepository

class ResetPasswordUseCase constructor(
    private val repository: UserRepository
) : ResultUseCase<Unit, ResetPasswordUseCase.Params>() {

    /**
     * Neither string is checked here, so blank or empty values reach the repository as given.
     */
    data class Params(val token: String, val newPassword: String)

    override suspend fun execute(params: Params): Result<Unit> {
        return repository.resetPassword(
            token = params.token,
            newPassword = params.newPassword
        )
    }

}
