package app.listing

import com.tortalin.firstluxury.domain.model.ConsignmentItemModel

/** What a listing row hands back to its screen: the item tapped, its offers, a suggested price answered. */
interface ConsignmentListScreen {
    fun interface ShowItemFunction : (ConsignmentItemModel) -> Unit
    fun interface ShowOffersFunction : (ConsignmentItemModel) -> Unit
    fun interface AcceptSuggestedFunction : (ConsignmentItemModel) -> Unit
    fun interface RejectSuggestedFunction : (ConsignmentItemModel) -> Unit
}
