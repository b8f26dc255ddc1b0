/*
 * Registers an account from a social-provider token through the repository and returns the
 * repository's Boolean result. A freshly generated random UUID string is added to each call.
 */
package b2

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserModel
import repository.UserRepository
import java.util.UUID

class RegisterSocialUseCase constructor(
    private val repository: UserRepository
) : ResultUseCase<Boolean, RegisterSocialUseCase.Params>() {

    /**
     * token and provider are required. The four contact fields may be null and are forwarded
     * without checks or defaults.
     */
    data class Params(
        val token: String,
        val provider: String,
        val email: String?,
        val mobile: String?,
        val phoneCode: String?,
        val fullName: String?
    )

    override suspend fun execute(params: Params): Result<Boolean> {
        /**
         * Named arguments keep each value in its right place even though the order differs from
         * Params.
         */
        return repository.registerSocial(
            provider = params.provider,
            token = params.token,
            uuid = UUID.randomUUID().toString(),
            email = params.email,
            fullName = params.fullName,
            mobile = params.mobile,
            phoneCode = params.phoneCode
        )
    }

}
