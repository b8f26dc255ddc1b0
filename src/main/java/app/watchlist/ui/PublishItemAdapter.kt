/*
 * Shows PublishItemModel entries as product cards and reports card taps through onItemClick. Items
 * are matched for diffing by id and compared by brand, model and price. Each ViewHolder looks up
 * its card's child views once on creation and fails at once if any is missing. bind then fills
 * those views for the item at a position.
 */
package app.watchlist.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.R
import app.ui.common.BaseListAdapter
import app.databinding.ProductCardBinding
import formatting.PriceFormatter
import app.ui.utils.DateUtils.loadImage
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.google.android.material.card.MaterialCardView

class PublishItemAdapter : BaseListAdapter<PublishItemModel, RecyclerView.ViewHolder>() {

    /**
     * The click listener reads this property when a tap happens, not when the card is bound, so a
     * value set after binding still takes effect; null means taps do nothing.
     */
    var onItemClick: ((PublishItemModel) -> Unit)? = null

    /**
     * Only brand, model and sellingPrice are compared, so a change in another field such as assets
     * does not count as new content when the ids match.
     */
    override fun areContentsTheSame(oldItem: PublishItemModel, newItem: PublishItemModel): Boolean {
        return oldItem.brand == newItem.brand && oldItem.model == newItem.model && oldItem.sellingPrice == newItem.sellingPrice
    }

    /**
     * Identity for diffing is the id alone.
     */
    override fun areItemsTheSame(oldItem: PublishItemModel, newItem: PublishItemModel): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Every view type gets the same card layout, inflated without attaching it so RecyclerView can
     * attach it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.product_card, parent,
                false
            )
        )

    /**
     * The cast holds because onCreateViewHolder only creates this class's ViewHolder; position
     * indexes the adapter's current items.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ViewHolder).bind(currentItems()[position])
    }

    fun setItems(items: List<PublishItemModel>) = submitList(items)

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ProductCardBinding

        init {
            // Looks up the card's child views; the id being looked up when one is missing is reported
            var missingId = R.id.product_card_container
            var found: ProductCardBinding? = null
            // The lookups are nested so that missingId holds the id of the first view not found;
            // the container and both guidelines are checked for presence but are not stored in the
            // binding.
            val container: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.product_card_container)
            if (container != null) {
                missingId = R.id.guidelineLeft
                val startGuide: Guideline? = ViewBindings.findChildViewById(view, R.id.guidelineLeft)
                if (startGuide != null) {
                    missingId = R.id.product_card_image
                    val image: ImageView? = ViewBindings.findChildViewById(view, R.id.product_card_image)
                    if (image != null) {
                        missingId = R.id.guidelineRight
                        val endGuide: Guideline? = ViewBindings.findChildViewById(view, R.id.guidelineRight)
                        if (endGuide != null) {
                            missingId = R.id.product_card_title
                            val titleText: TextView? = ViewBindings.findChildViewById(view, R.id.product_card_title)
                            if (titleText != null) {
                                missingId = R.id.product_card_subtitle
                                val subtitleText: TextView? = ViewBindings.findChildViewById(view, R.id.product_card_subtitle)
                                if (subtitleText != null) {
                                    missingId = R.id.product_card_price
                                    val priceText: TextView? = ViewBindings.findChildViewById(view, R.id.product_card_price)
                                    if (priceText != null) {
                                        // The root view is cast to MaterialCardView, so a layout
                                        // whose root has another type throws ClassCastException
                                        // here.
                                        found = ProductCardBinding(
                                            view as MaterialCardView, image, titleText, subtitleText, priceText, 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (found == null) {
                // For example, if product_card_title is absent, missingId is still that id and the
                // message gives its full resource name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            binding = found
        }

        fun bind(item: PublishItemModel) {
            // The first asset's thumb is loaded, or null is passed when assets is null or empty.
            binding.image.loadImage(item.assets?.firstOrNull()?.thumb, null)

            binding.titleText.text = item.brand
            binding.subtitleText.text = item.model
            binding.priceText.text = PriceFormatter.format(item.sellingPrice)

            // Each bind sets a new listener in place of the old one, so a recycled card reports
            // the item it shows now.
            binding.rootView.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
