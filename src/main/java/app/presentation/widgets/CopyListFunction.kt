/*
 * Turns a list of publish items into a new mutable copy, used as a mapping function.
 */
package app.presentation.widgets

import com.tortalin.firstluxury.domain.model.PublishItemModel

object CopyListFunction : (List<PublishItemModel>) -> List<PublishItemModel> {
    override fun invoke(d: List<PublishItemModel>) = d.toMutableList()

}
