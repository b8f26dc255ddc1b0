/*
 * Hides the bubble tooltips whenever the watched view scrolls, by any amount and in either
 * direction. This listener never shows them again.
 */
package z2

import android.view.View
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import views.ViewVisibility.hide
import S1.ActivityConsignmentItemDetailsBinding

internal class TooltipScrollListener(private val activity: ConsignmentItemDetailsActivity) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        // The activity's binding must be an ActivityConsignmentItemDetailsBinding, or this cast
        // throws.
        val tooltips: BubbleTooltipsView =
            (activity.binding as ActivityConsignmentItemDetailsBinding).content.tooltipsContainer.tooltips
        hide(tooltips)
    }
}
