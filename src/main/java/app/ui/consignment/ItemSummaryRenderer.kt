package app.ui.consignment

import com.tortalin.firstluxury.domain.model.FieldOptionModel
import com.tortalin.firstluxury.domain.model.PublishItemModel

/** An item summary that shows the item's colour among the colour options; each view answers to either name. */
interface ItemSummaryRenderer {
    fun showColours(item: PublishItemModel, colours: List<FieldOptionModel>): Unit = bindColours(item, colours)

    fun bindColours(model: PublishItemModel, colours: List<FieldOptionModel>): Unit = showColours(model, colours)
}
