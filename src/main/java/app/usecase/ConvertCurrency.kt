/*
 * Converts an amount from one currency code to another through the cart repository, returning its
 * Result unchanged.
 */
package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ExchangeModel
import repository.CartRepository

class ConvertCurrency(private val repository: CartRepository) : ResultUseCase<ExchangeModel, ConvertCurrency.Params>(){

    data class Params(
        val srcCurrency: String,
        val dstCurrency: String,
        val amount: Double
    )
    override suspend fun execute(params: Params): Result<ExchangeModel> {
        /**
         * Arguments go in source, destination, amount order.
         */
        return repository.convertCurrency(params.srcCurrency, params.dstCurrency, params.amount)
    }
}
