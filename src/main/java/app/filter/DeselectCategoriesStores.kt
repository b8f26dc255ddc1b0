/*
 * Function objects mapping a FiltersModel to the result of its deSelectAl call on the category or
 * store selection.
 */
package app.filter

import com.tortalin.firstluxury.domain.model.FiltersModel

class DeselectCategoriesStores: (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) = model.deSelectAl(model.selectedCategories)

    companion object {
        // One shared instance per class, usable without constructing either.
        val deselectCategories = DeselectCategoriesStores()
        val deselectStores = DeselectCategoriesStores2()
    }
}

class DeselectCategoriesStores2: (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) = model.deSelectAl(model.selectedStores)
}
