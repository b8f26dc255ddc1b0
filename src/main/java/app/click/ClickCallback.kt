package app.click

import android.view.View
import app.cart.CartItemDialogFragment
import app.ui.utils.shareInventoryItem

/**
 * A click listener shared by several screens: [kind] picks the action run on [target], which must
 * be the type that kind expects.
 */
class ClickCallback(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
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
