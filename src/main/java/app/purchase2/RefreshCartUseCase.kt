/*
 * Marks the cart's price change as updated through the repository, taking NoParams and yielding a
 * Boolean Result.
 */
package app.purchase2

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import javax.inject.Inject
import repository.CartRepository

class RefreshCartUseCase @Inject constructor(
    private val repository: CartRepository
) : ResultUseCase<Boolean, ResultUseCase.NoParams>() {

    /**
     * Returns the result of markPriceChangeAsUpdated unchanged.
     */
    override suspend fun execute(params: NoParams): Result<Boolean> = repository.markPriceChangeAsUpdated()

}
