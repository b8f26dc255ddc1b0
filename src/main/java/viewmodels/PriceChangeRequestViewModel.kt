package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.interactor.ResultUseCase
import app.usecase.GetCountryStores
import app.usecase.RequestPriceChange
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.AddItemSummary
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel
import com.tortalin.firstluxury.domain.model.PriceChangeModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.launch

/** A price change request for one listed item: its new take-back price and minimum offer. */
class PriceChangeRequestViewModel(
    private val publishItem: PublishItemModel?,
    private val getRates: GetCountryStores,
    private val requestPriceChange: RequestPriceChange,
) : BaseViewModel() {

    /** The consignment rates of the item's store country, from which the selling price is worked out. */
    @Suppress("UNCHECKED_CAST")
    val sellingPriceItems: LiveData<List<ConsignmentRateModel>?> = liveData {
        publishItem?.let { emit(getRates(viewModelScope, GetCountryStores.Params(it.location.countryCode)) as List<ConsignmentRateModel>?) }
    }

    private val priceChange = MutableLiveData<Result<PriceChangeModel>>()
    val priceChangeResult: LiveData<Result<PriceChangeModel>> = priceChange

    /** Sends the prices as edited; the minimum offer only when offers below the price are taken. */
    fun submitTakeBackPriceChange(summary: AddItemSummary) {
        val item = publishItem ?: return
        val takeBack = summary.takeBackPrice ?: return
        priceChange.value = Result.Loading(null)
        viewModelScope.launch {
            priceChange.value = requestPriceChange(
                viewModelScope,
                ResultUseCase.Params3(item.id, takeBack, summary.minOfferPrice.takeIf { summary.isMinOfferPrice }),
            )
        }
    }
}
