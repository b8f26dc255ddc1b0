/*
 * Holds what the filter screen reads: five lists loaded through injected use cases, the current
 * FiltersModel as LiveData, and a price range with its slider step. Construction picks the stored
 * range for the selected currency, rounds its maximum up to a multiple of the step, then seeds
 * filters with the passed model or a new one.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import app.ui.utils.CurrencyRegistry
import app.usecase.GetCategoryFieldOptions
import app.usecase.LoadCart
import app.usecase.LoadPaymentMethods
import app.usecase.LoadStores
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.domain.model.PriceRangeModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FilterViewModel(
    model: FiltersModel?,
    val brandsRepository: LoadCart,
    val categoriesRepository: LoadPaymentMethods,
    val fieldOptionsRepository: GetCategoryFieldOptions,
    val storesRepository: LoadStores,
    val settingsRepository: AuthTokenStore
) : BaseViewModel() {
    /**
     * Each list comes from observe with a call bound to viewModelScope, and the Select function
     * objects read their current values.
     */
    val brands = observe {
        brandsRepository(viewModelScope, UseCase.UseCaseNoParams())
    }

    val categories = observe {
        categoriesRepository(viewModelScope, UseCase.UseCaseNoParams())
    }

    val colors = observe {
        fieldOptionsRepository(viewModelScope, "color")
    }

    val genders = observe {
        fieldOptionsRepository(viewModelScope, "gender")
    }

    val stores = observe {
        storesRepository(viewModelScope, UseCase.UseCaseNoParams())
    }

    /**
     * Mutable holder; filters exposes the same object as read-only LiveData.
     */
    val mutableFilters = MutableLiveData<FiltersModel>()
    val filters: LiveData<FiltersModel> = mutableFilters

    /**
     * The step depends on the currency code at construction, and any code other than these three
     * gets 3000.
     */
    val priceStep: Int = when (CurrencyRegistry.selectedCurrency.code) {
        "USD" -> 2000
        "MYR" -> 9000
        "IDR" -> 40000
        else -> 3000
    }
    var priceRange: PriceRangeModel

    init {
        // Price ranges per currency are stored as JSON in the settings store
        val priceRanges = Gson().fromJson<List<PriceRangeModel>?>(
            settingsRepository.getPriceRanges(), PriceRangeListType().type
        )
        // Prefer the range for the selected currency, then the first stored range, then the
        // default when the list is empty or missing.
        priceRange = priceRanges?.find { it.currency == CurrencyRegistry.selectedCurrency.code }
            ?: priceRanges?.firstOrNull() ?: PriceRangeModel.default()

        // Round the maximum up to a whole number of price steps
        val rem = priceRange.max % priceStep
        // For example, a max of 10500 with step 2000 leaves rem 500, so max becomes 12000, while
        // an exact multiple stays as it is.
        if (rem > 0) {
            priceRange = priceRange.copy(max = priceRange.max + priceStep - rem)
        }

        mutableFilters.value = model ?: FiltersModel()
    }

    /**
     * Keeps the element type of the generic List for Gson, which type erasure would otherwise
     * lose.
     */
    class PriceRangeListType : TypeToken<List<PriceRangeModel>>()
}
