/*
 * Click listener that hands its bound consignment item to the given callback; every value of type,
 * zero or any other, ends in the same callback call with that item.
 */
package app.consign.ui

import android.view.View
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel

internal class ItemActionClickListener(
    private val callback: (ConsignmentItemModel) -> Unit,
    private val item: ConsignmentItemModel,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // Accept the suggested price
            0 -> {
                callback.invoke(item)
            }
            // Make an offer
            else -> {
                callback.invoke(item)
            }
        }
    }
}
