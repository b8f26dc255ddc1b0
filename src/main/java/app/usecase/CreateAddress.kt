package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.UserRepository

class CreateAddress(private val repository: UserRepository) : ResultUseCase<Any, ResultUseCase.Params6<String?, String?,
        String?, String?, String?, String?>>() {
    override suspend fun execute(params: Params6<String?, String?, String?, String?, String?, String?>): Result<Any> {
        // Forwards all six nullable strings to registerUser in the same order, p0 to p5.
        return repository.registerUser(params.p0, params.p1, params.p2, params.p3, params.p4, params.p5)
    }
}
