/*
 * Function objects that call selectAl on the brand or gender selection with names from the view
 * model's loaded lists.
 */
package app.filter

import com.tortalin.firstluxury.domain.model.FiltersModel

class SelectBrandsGenders(val viewModel: FilterViewModel): (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) =
        model.selectAl(model.selectedBrands, viewModel.brands.value?.map {
            it.title
        })
}

class SelectBrandsGenders2(val viewModel: FilterViewModel): (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) =
        model.selectAl(model.selectedGenders, viewModel.genders.value?.mapNotNull {
            it.label
        })
}
