package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.LiveDataResultCoroutine
import app.databinding.ActivityFilterBinding
import com.tortalin.firstluxury.domain.model.FiltersModel

/**
 * The filter screen's option lists: block runs once, when the list is first observed.
 */
fun <T> observe(block: suspend () -> T): LiveData<T> = liveData(block = LiveDataResultCoroutine(block))

/**
 * Selects every loaded colour label. Passes null while colours have not loaded yet.
 */
class SelectColors(val viewModel: FilterViewModel) : (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) =
        model.selectAl(model.selectedColors, viewModel.colors.value?.mapNotNull { it.label })
}

/** kind 0 selects every brand, any other kind every gender. */
fun SelectBrandsGenders(viewModel: FilterViewModel, kind: Int): (FiltersModel) -> FiltersModel =
    if (kind == 0) SelectBrandsGenders(viewModel) else SelectBrandsGenders2(viewModel)

/** kind 0 selects every category, any other kind every store. */
fun SelectCategoriesStores(viewModel: FilterViewModel, kind: Int): (FiltersModel) -> FiltersModel =
    if (kind == 0) SelectCategoriesStores(viewModel) else SelectCategoriesStores2(viewModel)

// The listeners' names for the filter screen's views.
val ActivityFilterBinding.brandsFilter get() = filterBrand
val ActivityFilterBinding.categoriesFilter get() = filterCategory
val ActivityFilterBinding.colorsFilter get() = filterColour
val ActivityFilterBinding.gendersFilter get() = filterGender
val ActivityFilterBinding.storesFilter get() = filterStore
val ActivityFilterBinding.minPriceText get() = tvMinPrice
val ActivityFilterBinding.maxPriceText get() = tvMaxPrice
