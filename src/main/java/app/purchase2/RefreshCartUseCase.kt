package app.purchase2

import app.domain.interactor.ResultUseCase
import javax.inject.Inject
import repository.CartRepository

class RefreshCartUseCase @Inject constructor(
    private val repository: CartRepository
) : ResultUseCase<ResultUseCase.NoParams>() {

    /**
     * Returns the result of isCartValid unchanged.
     */
    override suspend fun execute(params: NoParams): Result<func.Error, Unit> = repository.isCartValid()

}
