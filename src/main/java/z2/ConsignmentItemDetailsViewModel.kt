package z2

import com.tortalin.android.core.domain.base.entity.Result
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.database.AuthTokenStore
import V1.HistoryRepository
import V1.LookupRepository
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentModel as HistoryItemModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.PublishItemModel
import X1.ConsignmentRepository
import X1.ItemRepository
import androidx.lifecycle.viewModelScope
import app.usecase.GetAppointmentByIdUseCase
import com.tortalin.android.core.domain.base.entity.map

class ConsignmentItemDetailsViewModel(val listingType: ListingType,
                                      private val consignmentRepository: ConsignmentRepository,
                                      val itemRepository: ItemRepository,
                                      val colorRepository: LookupRepository,
                                      val historyRepository: HistoryRepository,
                                      private val validatePriceChange: GetAppointmentByIdUseCase,
                                      private val preferences: AuthTokenStore)  :  BaseViewModel() {

    /**
     * Read by PriceChangeStateHandler on success; stays null until assigned.
     */
    var publishItem: PublishItemModel? = null
    val itemIdTrigger = MutableLiveData<Long?>()
    val historyIdTrigger = MutableLiveData<Long?>()

    /**
     * Each event starts a new color lookup; switchMap stops delivering the previous one.
     */
    val refreshTrigger = SingleLiveEvent<Any?>()

    val colorLiveData = refreshTrigger.switchMap {
        liveData<Result<Any?>> {
            ColorSwitchMapCoroutine(it, this@ConsignmentItemDetailsViewModel).invoke(this)
        }
    }

    /**
     * Emitted before every item response, so observers get this state first.
     */
    private val cartEventSource = Result.Loading<ConsignmentItemModel>(null)
    /**
     * A new itemId replaces the source; results of the earlier load are no longer delivered.
     */
    val itemLiveData = itemIdTrigger.switchMap {
        liveData<Result<ConsignmentItemModel>> {
            ItemSwitchMapCoroutine(cartEventSource, it, this@ConsignmentItemDetailsViewModel).invoke(this)
        }
    }

    val itemState = MutableLiveData<Result<ConsignmentItemModel>?>()
    /**
     * Same object as itemState, not a copy.
     */
    val itemStateData = itemState
    /** The same object again, under the name the item callback (DispatchFunction) uses. */
    val mutableItemState get() = itemState

    /**
     * Emitted before every history response, as for items.
     */
    private val historyCartEventSource = Result.Loading<HistoryItemModel>(null)
    /**
     * A new historyId replaces the source; earlier results are no longer delivered.
     */
    val historyLiveData = historyIdTrigger.switchMap {
        liveData<Result<HistoryItemModel>> {
            HistorySwitchMapCoroutine(historyCartEventSource, it, this@ConsignmentItemDetailsViewModel).invoke(this)
        }
    }

    /** The name the screen's click handlers read the loaded item under. */
    val consignmentItem get() = itemLiveData

    /** An inventory id: asks whether its price may change now (GET /v1/price-changes/validate/{id}). */
    val priceChangeTrigger = MutableLiveData<Long>()

    /** Loading, then the item to re-price (publishItem) when the server allows it, or its failure. */
    val priceChangeLiveData = priceChangeTrigger.switchMap { id ->
        liveData<Result<PublishItemModel>> {
            emit(Result.Loading(null))
            emit(validatePriceChange(viewModelScope, id).map { publishItem!! })
        }
    }

    /** Whether the withdraw time (hours after publishing, from the start-up data) has passed. */
    fun isWithDrawable(item: PublishItemModel) = item.isWithDrawable(preferences.getWithdrawTime())
}
