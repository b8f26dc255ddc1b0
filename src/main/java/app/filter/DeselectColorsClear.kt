/*
 * Function objects that return a FiltersModel's deSelectAl result on its colour selection, or its
 * clearFilters result.
 */
package app.filter

import com.tortalin.firstluxury.domain.model.FiltersModel

class DeselectColorsClear: (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) = model.deSelectAl(model.selectedColors)

    companion object {
        val deselectColors = DeselectColorsClear()
        // This entry calls clearFilters instead of deSelectAl.
        val clearFilters = DeselectColorsClear2()
    }
}

class DeselectColorsClear2: (FiltersModel) -> FiltersModel {
    override fun invoke(model: FiltersModel) = model.clearFilters()
}
