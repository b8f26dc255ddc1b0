/*
 * Asks the repository to start a password reset for the given string and returns its Result<Unit>
 * unchanged.
 */
package b2

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserModel
import repository.UserRepository

class RequestPasswordResetUseCase(
    private val repository: UserRepository
) : UseCase<Result<Unit>, String>() {


    override suspend fun execute(params: String): Result<Unit> {
        return repository.requestPasswordReset(params)
    }

}
