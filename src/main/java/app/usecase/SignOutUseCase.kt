package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.UserRepository

/** Logs the user out (POST v1/users/logout), then opens a guest session in its place. */
class SignOutUseCase(
    private val repository: UserRepository
) : ResultUseCase<Boolean, ResultUseCase.NoParams>() {

    override suspend fun execute(params: NoParams): Result<Boolean> = repository.logout()
}
