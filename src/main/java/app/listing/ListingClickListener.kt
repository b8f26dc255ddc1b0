package app.listing

import android.view.View
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel

/** Hands the row's item to its callback; kind tells which of the row's buttons it serves. */
class ListingClickListener(
    val kind: Int,
    private val callback: (ConsignmentItemModel) -> Unit,
    private val item: ConsignmentItemModel
) : View.OnClickListener {
    override fun onClick(view: View?) = callback(item)
}
