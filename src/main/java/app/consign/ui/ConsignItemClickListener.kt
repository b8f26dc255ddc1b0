package app.consign.ui

import android.view.View
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel

/** Opens the tapped item through its callback; type tells which part of the row was tapped. */
internal class ConsignItemClickListener(
    private val callback: (ConsignmentItemModel) -> Unit,
    private val item: ConsignmentItemModel,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) = callback(item)
}
