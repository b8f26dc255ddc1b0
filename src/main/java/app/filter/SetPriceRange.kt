/*
 * Function object that writes both price bounds into the given FiltersModel.
 */
package app.filter

import com.tortalin.firstluxury.domain.model.FiltersModel

class SetPriceRange(val minPrice: Long, val maxPrice: Long) : (FiltersModel) -> FiltersModel {
    /**
     * Mutates and returns the passed instance.
     */
    override fun invoke(model: FiltersModel) = model.let {
        it.minPrice = minPrice
        it.maxPrice = maxPrice
        it
    }
}
