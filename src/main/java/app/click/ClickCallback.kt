package app.click

import android.view.View
import app.cart.CartItemDialogFragment
import app.faq.FaqAdapter
import app.ui.utils.shareInventoryItem
import app.ui.utils.startActivityAndMaybeFinish
import com.tortalin.firstluxury.presentation.features.aboutUs.AboutUsActivity
import com.tortalin.firstluxury.presentation.features.aboutUs.FAQActivity

/**
 * A click listener shared by several screens: [kind] picks the action run on [target], which must
 * be the type that kind expects.
 */
class ClickCallback(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The about screen's first pane opens the FAQ.
            23 -> (target as AboutUsActivity).startActivityAndMaybeFinish(FAQActivity::class)
            // An FAQ answer's overseas-shipping link.
            29 -> (target as FaqAdapter).onOverseasClick?.invoke()
            25 -> {
                // Shares the cart item's link, then closes the item's menu.
                val dialog = target as CartItemDialogFragment
                val item = dialog.cartItem
                dialog.requireActivity().shareInventoryItem(item.inventoryId, item.model.orEmpty(), item.currency)
                dialog.dismiss()
            }
        }
    }
}
