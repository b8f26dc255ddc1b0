/*
 * Function objects that call selectAl on the category or store selection with values from the view
 * model's loaded lists.
 */
package app.filter

import com.tortalin.firstluxury.domain.model.FiltersModel

class SelectCategoriesStores(val viewModel: FilterViewModel): (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) =
        model.selectAl(model.selectedCategories, viewModel.categories.value?.map {
            it.title
        })
}

class SelectCategoriesStores2(val viewModel: FilterViewModel): (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) =
        model.selectAl(model.selectedStores, viewModel.stores.value?.map {
            // Stores are passed as id strings, not titles, and null is passed while stores has no
            // value.
            it.id.toString()
        })
}
