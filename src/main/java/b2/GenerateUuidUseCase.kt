/*
 * Starts a guest login through the user repository and returns the repository's Boolean result
 * unchanged.
 */
package b2

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.UserRepository
import java.util.UUID

class GenerateUuidUseCase constructor(
    private val repository: UserRepository
) : ResultUseCase<Boolean, ResultUseCase.NoParams>() {

    override suspend fun execute(params: NoParams): Result<Boolean> {
        // Each call sends a newly generated random UUID string.
        return repository.guestLogin(UUID.randomUUID().toString())
    }

}
