/*
 * Handles each price result. A successful price whose currency differs from the currency selected
 * in CurrencyRegistry is passed to the view model's exchange use case, and ExchangeResultSetter
 * writes the outcome into exchangeRate. Any other result, including Loading and failures, sets
 * exchangeRate to Success(null).
 */
package app.cart.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.android.core.domain.base.entity.Result
import app.usecase.ConvertCurrency
import app.ui.utils.CurrencyRegistry

class CurrencyConversionHandler(
    private val viewModel: CheckoutViewModel,
    private val exchangeRate: MediatorLiveData<Result<ExchangeModel>?>
) : Function1<Result<CartPriceModel>?, Unit> {
    override fun invoke(result: Result<CartPriceModel>?) {
        // currency conversion
        if (result is Result.Success && result.value != null && result.value?.currency !=
            CurrencyRegistry.selectedCurrency.code
        ) {
            val currency = CurrencyRegistry.selectedCurrency
            // The conversion always starts from IDR; the price's own currency only decides whether
            // a conversion runs.
            viewModel.exchangeUseCase(
                viewModel.viewModelScope,
                ConvertCurrency.Params(
                    srcCurrency = "IDR",
                    dstCurrency = currency.code,
                    amount = result.value!!.totalAmount
                ),
                ExchangeResultSetter(exchangeRate)
            )
        } else {
            exchangeRate.value = Result.Success(null)
        }
    }
}
