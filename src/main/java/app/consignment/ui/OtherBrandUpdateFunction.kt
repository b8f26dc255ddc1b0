/*
 * Stores typed text as the brand's other-brand name, then reports the brand as clicked at the
 * holder's current position, so each edit selects it again through the adapter's callback.
 */
package app.consignment.ui

import com.tortalin.firstluxury.domain.model.BrandModel

class OtherBrandUpdateFunction(
    private val model: BrandModel,
    private val adapter: BrandAdapter,
    private val holder: BrandAdapter.ViewHolder
) : (String) -> Unit {
    override fun invoke(text: String) {
        model.otherBrand = text
        adapter.onItemClicked.invoke(holder.bindingAdapterPosition, model)
    }
}
