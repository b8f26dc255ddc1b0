/*
 * Fetches the current user from the repository with the flag set to true and returns that Result
 * as is. This is the same flag LoadCountriesUseCase fills from ForceLoadParam.force.
 */
package b2

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserModel
import repository.UserRepository

class GetProfileUseCase constructor(
    private val repository: UserRepository
) : ResultUseCase<UserModel, ResultUseCase.NoParams>() {

    override suspend fun execute(params: NoParams): Result<UserModel> {
        return repository.getCurrentUser(true)
    }

}
