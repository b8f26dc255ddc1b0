package account

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserModel
import repository.UserRepository

/** The signed-in user: the stored copy, or fresh from GET v1/users/me when refresh is set. */
class GetUserUseCase(
    private val repository: UserRepository
) : UseCase<Result<UserModel>, GetUserUseCase.Params>() {

    data class Params(val refresh: Boolean)

    override suspend fun execute(params: Params): Result<UserModel> = repository.getCurrentUser(params.refresh)
}
