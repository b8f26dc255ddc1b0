/*
 * Holds a published item's detail-screen state as LiveData chains that load the item, the cart,
 * offers, a cart lookup by id and an appointment, each started by its own trigger. Cart results
 * feed the offers load, so offers reload whenever the cart changes. Four MediatorLiveData flags
 * are recomputed by companion predicates whenever a watched source emits; the predicates read the
 * current value of every chain, not the emitted one. A mediator only listens to its sources while
 * it is observed itself, so a flag stays stale until a screen observes it.
 */
package app.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.LiveDataResultCoroutine
import app.base.SingleLiveEvent
import com.tortalin.android.core.domain.base.entity.Result
import app.purchase2.ConvertCurrencyUseCase
import app.purchase2.ItemPriceUseCase
import app.usecase.AppointmentRepository
import app.usecase.ConvertCurrency
import app.usecase.GetCategoryFieldOptions
import app.usecase.GetItemByIdAndCurrencyUseCase
import app.usecase.GetItemPriceUseCase
import app.usecase.ResolveInventoryItem
import app.usecase.UserRepository
import app.usecase.MakeOfferUseCase
import app.ui.utils.CurrencyRegistry
import com.tortalin.firstluxury.domain.model.ExchangeModel
import b2.LoadCountriesUseCase
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.Price
import com.tortalin.firstluxury.domain.model.PriceChangeStatus
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel

/**
 * inventoryId is the item matched against cart entries in isRemovable; the use cases are invoked
 * by the load chains and by the price conversion.
 */
class PublishItemDetailsViewModel(
    val inventoryId: Long,
    val userInfoLoader: LoadCountriesUseCase,
    val itemRepository: ConvertCurrencyUseCase,
    val listingRepository: ItemPriceUseCase,


    val priceChangeUseCase: GetItemByIdAndCurrencyUseCase,
    val cartUseCase: ResolveInventoryItem,
    private val offersUseCase: UserRepository,
    val appointmentUseCase: GetItemPriceUseCase,
    private val coloursUseCase: GetCategoryFieldOptions,
    val sellerUseCase: AppointmentRepository,
    private val dealUseCase: ConvertCurrency,
    val makeOfferUseCase: MakeOfferUseCase,

    ) : BaseViewModel() {
    /**
     * Each fire re-runs CartItemsFlowMapper for cartResult, which in turn reloads offersResult.
     */
    val cartTrigger = SingleLiveEvent<Any>()

    /**
     * Each id set here starts a new ViewAppointmentFlowMapper run for cartItemResult.
     */
    val inventoryIdTrigger = MutableLiveData<Long>()

    val appointmentTrigger = SingleLiveEvent<Any>()
    val publishItemTrigger = SingleLiveEvent<Any>()

    /**
     * Built with the liveData builder, so this load starts when first observed, not on a trigger,
     * with force set to true.
     */
    val userInfoResult = liveData(block = LiveDataResultCoroutine {
        userInfoLoader(viewModelScope, LoadCountriesUseCase.ForceLoadParam(force = true))
    })
    /**
     * Loads the options of the category field keyed "color" once observed.
     */
    val colours = liveData(block = LiveDataResultCoroutine {
        coloursUseCase(
            viewModelScope,
            "color"
        )
    })
    /**
     * switchMap drops the previous flow when the trigger fires again, so only the latest item load
     * reaches observers.
     */
    val publishItemResult: LiveData<Result<PublishItemModel>> = publishItemTrigger.switchMap {
        liveData(block = PublishItemFlowMapper(it, null, this))
    }
    val publishItemsMutable = MutableLiveData<Result<List<PublishItemModel>>>()
    val publishItems: LiveData<Result<List<PublishItemModel>>> = publishItemsMutable

    /**
     * One Loading instance is kept and handed to every cart load started by cartTrigger.
     */
    private val cartLoading = Result.Loading<CartModel>(null)
    val cartResult: LiveData<Result<CartModel>> = cartTrigger.switchMap {
        liveData(block = CartItemsFlowMapper(cartLoading, it, null, this))
    }


    /**
     * Depends on cartResult, so every value cartResult emits starts a fresh OffersFlowMapper run
     * with that value.
     */
    val offersResult: LiveData<Result<List<OfferModel>>> = cartResult.switchMap {
        liveData(block = OffersFlowMapper(it, null, this))
    }
    /**
     * Shared with makeOfferState, so a made offer updates latestOffer and with it canRemove and
     * canCancelPrice.
     */
    private val latestOfferMutable = MutableLiveData<Result<OfferModel>>()
    val latestOffer: LiveData<Result<OfferModel>> = latestOfferMutable




    val priceMutable = MutableLiveData<Price>()
    val price: LiveData<Price> = priceMutable

    /**
     * Same role as cartLoading, but for the loads started by inventoryIdTrigger.
     */
    private val viewAppointmentLoading = Result.Loading<CartModel>(null)
    val cartItemResult: LiveData<Result<CartModel>> = inventoryIdTrigger.switchMap {
        liveData(block = ViewAppointmentFlowMapper(viewAppointmentLoading, it, null, this))
    }

    val viewAppointmentResult: LiveData<Result<ViewAppointmentModel?>> =
        appointmentTrigger.switchMap {
            liveData(block = AppointmentFlowMapper(it, null, this))
        }

    val canRemove = MediatorLiveData<Boolean>()
    val canCancelPrice = MediatorLiveData<Boolean>()
    val canEdit = MediatorLiveData<Boolean>()
    val canRequestAppointment = MediatorLiveData<Boolean>()

    init {
        // canRemove sets its value synchronously, while canCancelPrice and canEdit use postValue,
        // so their updates land on a later main-thread pass and back-to-back source changes
        // collapse to the last one.
        canRemove.addSource(cartResult) {
            canRemove.value = isRemovable(this)
        }
        canRemove.addSource(publishItemResult) {
            canRemove.value = isRemovable(this)
        }
        canRemove.addSource(offersResult) {
            canRemove.value = isRemovable(this)
        }
        canRemove.addSource(latestOffer) {
            canRemove.value = isRemovable(this)
        }
        canRemove.addSource(cartItemResult) {
            canRemove.value = isRemovable(this)
        }

        canCancelPrice.addSource(cartResult) {
            canCancelPrice.postValue(isPriceCancellable(this))
        }
        canCancelPrice.addSource(cartItemResult) {
            canCancelPrice.postValue(isPriceCancellable(this))
        }
        canCancelPrice.addSource(latestOffer) {
            canCancelPrice.postValue(isPriceCancellable(this))
        }
        canCancelPrice.addSource(publishItemResult) {
            canCancelPrice.postValue(isPriceCancellable(this))
        }

        canEdit.addSource(cartResult) {
            canEdit.postValue(isEditable(this))
        }
        canEdit.addSource(cartItemResult) {
            canEdit.postValue(isEditable(this))
        }
        canEdit.addSource(publishItemResult) {
            canEdit.postValue(isEditable(this))
        }

        // Until viewAppointmentResult has any value, the decision falls back to isRemovable; after
        // that, only "not sold and no appointment data" counts.
        canRequestAppointment.addSource(publishItemResult) {
            canRequestAppointment.value = if (viewAppointmentResult.value == null) {
                isRemovable(this)
            } else {
                !(publishItemResult.value?.data?.isDealSold ?: false) &&
                    (viewAppointmentResult.value?.data == null)
            }
        }
        // Once an appointment result exists, an item that is not sold and has null appointment
        // data can request one, e.g. isDealSold false and data null gives true.
        canRequestAppointment.addSource(viewAppointmentResult) {
            canRequestAppointment.value =
                !(publishItemResult.value?.data?.isDealSold ?: false) &&
                (viewAppointmentResult.value?.data == null)
        }
    }

    init {
        // Gives the trigger an initial value, so publishItemResult's switchMap has something to
        // map and starts the item load on first observation without a caller firing it.
        publishItemTrigger.value = null
    }

    companion object {
        // Removable only when the item is in no cart, not sold and has no pending or accepted offer
        fun isRemovable(item: PublishItemDetailsViewModel): Boolean {
            // A missing value counts as false in each check below, so with nothing loaded yet the
            // item reads as removable. With an offers list of a single ACCEPTED offer, isAccepted
            // is true and the result is false.
            val inventoryId = item.inventoryId
            val inCart = item.cartResult.value?.data?.items?.firstOrNull {
                it.inventoryId == inventoryId
            } != null ||  item.cartItemResult.value?.data?.items
                ?.any { it.inventoryId == inventoryId } ?: false
            val sold = item.publishItemResult.value?.data?.isDealSold ?: false
            val inOffer =
                item.offersResult.value?.data
                    ?.any { it.status == OfferStatus.PENDING } ?: false
            val isPending =
                item.latestOffer.value?.data?.status == OfferStatus.PENDING
            val isAccepted =
                item.offersResult.value?.data
                    ?.any { it.status == OfferStatus.ACCEPTED } ?: false
            val isLatestOfferAccepted =
                item.latestOffer.value?.data?.status == OfferStatus.ACCEPTED
            return !inOffer && !inCart && !isPending && !isAccepted && !isLatestOfferAccepted
                    && !sold
        }
        /**
         * Values that are still null are not Loading, so they pass; the result is false only while
         * the cart, the cart lookup or the latest offer is loading, or while a price change is
         * REQUESTED.
         */
        fun isPriceCancellable(item: PublishItemDetailsViewModel): Boolean {
            return item.cartResult.value !is Result.Loading &&
                    item.cartItemResult.value !is Result.Loading && ! (
                 item.latestOffer.value is Result.Loading
                            ) && item.publishItemResult.value?.data?.priceChangeStatus !=
                    PriceChangeStatus.REQUESTED
        }

        /**
         * Same as isPriceCancellable except the latest offer's loading state is not checked.
         */
        fun isEditable(item: PublishItemDetailsViewModel): Boolean {
            return item.cartItemResult.value !is Result.Loading &&
                    item.cartResult.value !is Result.Loading
                    &&
                    item.publishItemResult.value?.data?.priceChangeStatus !=
                    PriceChangeStatus.REQUESTED
        }
    }

    /** Events of the item's price-change alternative and withdrawal; each item load clears them. */
    val alternativeEvents = MutableLiveData<Any?>()
    val withdrawEvents = MutableLiveData<Any?>()

    /** The make-offer request's state: the offer just made is the latest offer. */
    val makeOfferState get() = latestOfferMutable

    /** Shows a pending offer's price, converted to the selected currency when it differs. */
    fun updatePriceWithCurrency(offer: OfferModel) {
        // Price takes the offer's price and currency, then the amount and currency to show. With
        // an offer of 100 EUR and an exchange of 108 USD, it becomes Price(100, EUR, 108, USD).
        // When the result has no data, both pairs are the offer's own.
        dealUseCase(
            viewModelScope,
            ConvertCurrency.Params(offer.currency, CurrencyRegistry.selectedCurrency.code, offer.price)
        ) { result ->
            val exchange = result.data as ExchangeModel?
            priceMutable.value = Price(
                offer.price,
                offer.currency,
                exchange?.amount ?: offer.price,
                exchange?.dstCurrency ?: offer.currency
            )
        }
    }

    /** The outcome of an item action, as the shared callback (DispatchFunction kind 1) posts it. */
    val actionResult = MutableLiveData<Result<Boolean>>()

    /** The confirmations of a saved or deleted edit; ClearLiveDataLambda clears each after it shows. */
    val confirmSaveEdit = MutableLiveData<Any?>()
    val confirmDeleteEdit = MutableLiveData<Any?>()
}
