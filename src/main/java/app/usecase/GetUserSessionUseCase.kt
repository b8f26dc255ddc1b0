package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.UserRepository

class GetUserSessionUseCase(private val userRepository: UserRepository) :
    UseCase<Result<String>, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): Result<String> {
        // Returns the Result of userRepository.logout() unchanged, with no mapping or fallback.
        return userRepository.logout()
    }
}
