package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.UserRepository

class CreateAddress(private val repository: UserRepository) : ResultUseCase<Any, ResultUseCase.Params6<String?, String?,
        String?, String?, String?, String?>>() {
    override suspend fun execute(params: Params6<String?, String?, String?, String?, String?, String?>): Result<Any> {
        // Registers the device (PUT v1/devices) with p0 to p5 in order; a null goes as "".
        return repository.registerDevice(params.p0.orEmpty(), params.p1.orEmpty(), params.p2.orEmpty(), params.p3.orEmpty(), params.p4.orEmpty(), params.p5.orEmpty())
    }
}
