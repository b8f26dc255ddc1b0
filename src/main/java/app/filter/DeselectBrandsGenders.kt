/*
 * Function objects mapping a FiltersModel to the result of its deSelectAl call on the brand or
 * gender selection.
 */
package app.filter

import com.tortalin.firstluxury.domain.model.FiltersModel

class DeselectBrandsGenders: (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) = model.deSelectAl(model.selectedBrands)

    companion object {
        // Shared instances, so callers need not construct either class.
        val deselectBrands = DeselectBrandsGenders()
        val deselectGenders = DeselectBrandsGenders2()
    }
}

class DeselectBrandsGenders2: (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) = model.deSelectAl(model.selectedGenders)
}
