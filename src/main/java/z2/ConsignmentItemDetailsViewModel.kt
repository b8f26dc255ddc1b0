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
import com.tortalin.firstluxury.domain.model.HistoryItemModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.PublishItemModel
import X1.ConsignmentRepository
import X1.ItemRepository

class ConsignmentItemDetailsViewModel(val listingType: ListingType,
                                      private val consignmentRepository: ConsignmentRepository,
                                      val itemRepository: ItemRepository,
                                      val colorRepository: LookupRepository,
                                      val historyRepository: HistoryRepository,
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
}
