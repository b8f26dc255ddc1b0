package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.StoreModel
import repository.UserRepository

/** The stores of the local cache that the start-up call fills. */
class GetStoresUseCase(
    private val repository: UserRepository
) : UseCase<List<StoreModel>, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): List<StoreModel> = repository.getStores()
}
