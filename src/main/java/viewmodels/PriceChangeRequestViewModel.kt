package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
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

    /** The prices to ask for: the take-back price and the minimum offer (null when offers below it are not taken). */
    val priceChange = MutableLiveData<Pair<Double, Double?>>()

    /** Loading, then the recorded price change or the failure, for each request. */
    val priceChangeResult: LiveData<Result<PriceChangeModel>> = priceChange.switchMap { (takeBack, minOffer) ->
        liveData {
            emit(Result.Loading(null))
            publishItem?.let { emit(requestPriceChange(viewModelScope, ResultUseCase.Params3(it.id, takeBack, minOffer))) }
        }
    }

    /** Sends the prices as edited; the minimum offer only when offers below the price are taken. */
    fun submitTakeBackPriceChange(summary: AddItemSummary) {
        val takeBack = summary.takeBackPrice ?: return
        priceChange.value = Pair(takeBack, summary.minOfferPrice.takeIf { summary.isMinOfferPrice })
    }
}
