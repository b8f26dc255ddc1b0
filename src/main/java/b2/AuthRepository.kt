package b2

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.UserRepository

/**
 * Creates an account with e-mail and password (POST v2/users/register); the server then sends the
 * activation e-mail.
 */
class AuthRepository(
    private val repository: UserRepository
) : ResultUseCase<Boolean, AuthRepository.RegisterEmailParams>() {

    data class RegisterEmailParams(
        val name: String,
        val email: String,
        val phoneCode: String,
        val mobile: String,
        val password: String
    )

    override suspend fun execute(params: RegisterEmailParams): Result<Boolean> = repository.signUp(
        email = params.email,
        name = params.name,
        phoneCode = params.phoneCode,
        mobile = params.mobile,
        password = params.password
    )
}
