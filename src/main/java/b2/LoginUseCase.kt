/*
 * Signs in with email and password through the repository and returns its Boolean result
 * unchanged. Each attempt carries a newly generated random UUID string.
 */
package b2

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.UserRepository
import java.util.UUID

class LoginUseCase constructor(
    private val repository: UserRepository
) : ResultUseCase<Boolean, LoginUseCase.Params>() {

    data class Params(
        val email: String,
        val password: String
    )

    override suspend fun execute(params: Params): Result<Boolean> {
        return repository.login(
            email = params.email, password = params.password,
            uuid = UUID.randomUUID().toString()
        )
    }

}
