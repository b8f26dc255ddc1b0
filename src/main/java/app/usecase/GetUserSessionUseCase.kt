package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.CurrencyModel
import repository.UserRepository

class GetUserSessionUseCase(private val userRepository: UserRepository) :
    UseCase<List<CurrencyModel>, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): List<CurrencyModel> {
        // The currencies of the local cache that the start-up call fills.
        return userRepository.getCurrencies()
    }
}
