/*
 * Binds cart or order line items into CartItemViewHolder rows, choosing one list per pass: a
 * non-empty cartItems always wins over orderItems, and getItemCount and onBindViewHolder apply the
 * same test so the count and the bound data agree. Cart rows get offer-aware pricing, an
 * availability state and a deal countdown, while order rows only get image, brand, model and a
 * formatted price. Assigning either list does not refresh the view by itself.
 */
package app.cart.ui

import android.view.ViewGroup
import app.cart.CartItemViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.OrderItemModel
import app.ui.utils.ClickableSpans.setPriceText
import app.ui.utils.DateUtils.loadImage
import extensions.hide
import extensions.show

class CartItemsAdapter(
    private val onRemoveCallback: (() -> Unit)? = null
) : RecyclerView.Adapter<CartItemViewHolder>() {
    var cartItems: List<CartItemModel>? = null
    var orderItems: List<OrderItemModel>? = null

    /**
     * Example: with cartItems empty and three orderItems the count is 3, and with both lists null
     * or empty it is 0.
     */
    override fun getItemCount(): Int {
        return when {
            !cartItems.isNullOrEmpty() -> cartItems!!.size
            !orderItems.isNullOrEmpty() -> orderItems!!.size
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val itemBinding = holder.binding

        if (!cartItems.isNullOrEmpty()) {
            val item = cartItems!![position]
            val callback: () -> Unit = {
                onRemoveCallback?.invoke()
            }
            val currencyCode = item.currency.toCurrencyCode()

            itemBinding.imgItem.loadImage(item.assetUrl, null)
            itemBinding.tvBrand.text = item.brand
            itemBinding.tvModel.text = item.model

            itemBinding.imgRemove.hide()

            // If either offer field is null, the row falls back to sellingPrice.
            if (item.offerId != null && item.offerPrice != null) {
                itemBinding.tvPrice
                    .setPriceText(item.offerPrice, item.deal, 1.0f, true, currency = currencyCode)
            } else {
                itemBinding.tvPrice
                    .setPriceText(item.sellingPrice, item.deal, 1.0f, true, currency = currencyCode)
            }

            val isUnavailable = item.unavailable
            // Both branches set all three views because holders are recycled and would otherwise
            // keep the previous row's visibility.
            if (isUnavailable) {
                itemBinding.tvPrice.hide()
                itemBinding.tvNotAvailable.show()
                itemBinding.viewNotAvailable.show()
            } else {
                itemBinding.tvPrice.show()
                itemBinding.tvNotAvailable.hide()
                itemBinding.viewNotAvailable.hide()
            }

            // When the countdown's deal ends it runs onRemoveCallback, and does nothing if none
            // was given.
            val dealCallback: (() -> Unit)? = { callback() }
            itemBinding.countdown.apply {
                onDealEnd = dealCallback
                deal = item
            }
        } else if (!orderItems.isNullOrEmpty()) {
            val item = orderItems!![position]
            itemBinding.imgRemove.hide()

            itemBinding.imgItem.loadImage(item.thumb, null)
            itemBinding.tvBrand.text = item.brand
            itemBinding.tvModel.text = item.model
            itemBinding.tvPrice.text = item.sellingPrice.format()
        }
    }

    /**
     * viewType is ignored, so every row uses the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val viewHolder = CartItemViewHolder(parent)
        return viewHolder
    }

}
