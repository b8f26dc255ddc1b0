package app.consignment.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.interactor.UseCase.UseCaseNoParams
import app.ui.utils.CurrencyRegistry
import app.usecase.AddItemSummaryRunner
import app.usecase.GetCountryStores
import app.usecase.LoadCart
import app.usecase.LoadPaymentMethods
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.AddItemSummary
import com.tortalin.firstluxury.domain.model.BrandModel
import com.tortalin.firstluxury.domain.model.CategoryModel
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel

/**
 * The add-item steps' shared state: each step leaves its choice here (brand, category, photos,
 * receipts, prices); the last step hands in the details, and the item is kept as a draft in Room
 * once its photos and receipts are uploaded.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class AddItemViewModel(
    loadBrands: LoadCart,
    loadCategories: LoadPaymentMethods,
    getRates: GetCountryStores,
    val currencyRepository: AssetUploader,
    private val saveDraft: AddItemSummaryRunner,
) : BaseViewModel() {

    var brandName: String? = null
    /** The brand typed for "Others". */
    var otherBrand: String? = null
    /** The chosen category's title. */
    var category: String? = null
    var photos: List<PhotoSelectionModel> = emptyList()
    var receipts: List<PhotoSelectionModel> = emptyList()
    /** The take-back price. */
    var price: Double? = null
    /** Whether offers down to a minimum are accepted. */
    var isMinOfferPrice = false
    /** That minimum offer. */
    var minOfferPrice: Double? = null
    /** The steps run for a new item, not for one of My Items. */
    val fromMyItems = false

    val brandResult: LiveData<List<BrandModel>?> =
        liveData { emit(loadBrands(viewModelScope, UseCaseNoParams()) as List<BrandModel>) }

    val categoryResult: LiveData<List<CategoryModel>?> =
        liveData { emit(loadCategories(viewModelScope, UseCaseNoParams()) as List<CategoryModel>) }

    /** The consignment rates of the country the seller consigns from. */
    val consignmentRateResult: LiveData<List<ConsignmentRateModel>?> = liveData {
        emit(getRates(viewModelScope, GetCountryStores.Params(CurrencyRegistry.countryCurrency.countryCode)) as List<ConsignmentRateModel>)
    }

    val summaryLiveData = MutableLiveData<AddItemSummary>()

    /** The upload of the item's photos and receipts, for each summary handed in. */
    val summaryState: LiveData<Any?> = summaryLiveData.switchMap { summary ->
        liveData { AddItemSummaryCollector(summary, this@AddItemViewModel).collect(this, Result.Loading(null)) }
    }

    /** Keeping the draft once its uploads are done: loading, then the result. */
    val photoState: LiveData<Result<*>> = summaryState.switchMap { upload ->
        liveData {
            when (upload) {
                is Result.Success<*> -> {
                    emit(Result.Loading(null))
                    val summary = summaryLiveData.value!!
                    summary.photos = upload.data as List<PhotoSelectionModel>
                    emit(saveDraft(viewModelScope, summary))
                }
                is Result.Failure -> emit(upload)
                else -> emit(Result.Loading(null))
            }
        }
    }

    /** The last step's details, with what the earlier steps chose, become the item. */
    fun completeSelection(details: AddItemSummary) {
        details.brand = brandName
        details.otherBrand = otherBrand
        details.category = category
        details.photos = photos.orEmpty()
        details.receipts = receipts.orEmpty()
        details.takeBackPrice = price
        details.isMinOfferPrice = isMinOfferPrice
        details.minOfferPrice = minOfferPrice
        summaryLiveData.value = details
    }
}
