package b2

import app.domain.interactor.ResultUseCase
import app.platform.Result
import com.tortalin.firstluxury.domain.model.UserModel
import repository.UserRepository

class GetProfileUseCase constructor(
    private val repository: UserRepository
) : ResultUseCase<UserModel, ResultUseCase.NoParams>() {

    /**
     * Returns the repository's Result unchanged, including any failure.
     */
    override suspend fun run(params: NoParams): Result<UserModel> {
        return repository.getProfile()
    }

}
