package app.usecase

import app.domain.interactor.ResultUseCase
import repository.CartRepository

class ConvertCurrency(private val repository: CartRepository) : ResultUseCase<ConvertCurrency.Params, Any>(){

    data class Params(
        val srcCurrency: String,
        val dstCurrency: String,
        val amount: Double
    )
    override suspend fun execute(params: Params): Any {
        /**
         * Passes the amount with source and target codes to the repository and returns its result.
         */
        return repository.convertCurrency(params.srcCurrency, params.dstCurrency, params.amount)
    }
}
