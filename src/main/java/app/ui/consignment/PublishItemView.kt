/*
 * Renders a consignment item summary into one of two layouts, chosen once by viewType when the
 * view is built, and fills it from PublishItemModel and ConsignmentItemModel data. The binding is
 * fixed at construction, and each bind method branches on its concrete type, running the same
 * steps for both layouts. The only difference is in bindPublishItem, where the compact branch also
 * sets material and authenticity card text. Both bindPublishItem and bindConsignmentPrices write
 * the visibility of viewPublishPrice, so whichever runs last decides it.
 */
package app.ui.consignment

import android.content.Context
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import app.R
import app.databinding.PublishItemBinding3
import app.databinding.PublishItemCompactBinding
import formatting.PriceFormatter
import app.ui.utils.currencySymbol
import extensions.hide
import app.ui.utils.joinWith
import app.ui.utils.load
import extensions.show
import app.ui.utils.textOrDash

import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentType
import com.tortalin.firstluxury.domain.model.FieldOptionModel
import com.tortalin.firstluxury.domain.model.PublishItemModel

/**
 * Custom view for displaying PublishItemModel with two layout types
 * @param viewType 1 uses the publish_item layout, any other value uses the publish_item_compact layout
 */
class PublishItemView(
    context: Context,
    val viewType: Int
) : BaseConsignmentItemLayout(context, null, 0) , ItemSummaryRenderer{

    // Use either full or compact binding based on view type
    val binding: ViewBinding = when (viewType) {
        // This is built during construction, so the layout is inflated before any bind call. A
        // viewType of 1 picks the full binding, and any other value, such as 0 or 2, picks the
        // compact one.
        1 -> createFullBinding()
        else -> createCompactBinding()
    }

    private fun createFullBinding(): PublishItemBinding3 {
        // Inflating with this as the root attaches the layout's views to this view. inflate then
        // returns this view itself, so bind looks up its children under it.
        val view = LayoutInflater.from(context).inflate(R.layout.publish_item_summary, this)
        return PublishItemBinding3.bind(view)
    }

    private fun createCompactBinding(): PublishItemCompactBinding {
        // Uses the same attach-and-bind step as the full layout, but with the compact layout,
        // whose binding also carries material and authenticity card views.
        val view = LayoutInflater.from(context).inflate(R.layout.publish_item_compact, this)
        return PublishItemCompactBinding.bind(view)
    }

    override fun bindColours(model: PublishItemModel, colours: List<FieldOptionModel>) {
        // Takes the first option whose label equals the model's colour. When model.color is null,
        // this only matches an option with a null label. With no match, the image is hidden and
        // the text is set to a dash.
        val selectedColorOption = colours.find { it.label == model.color }

        when (binding) {
            is PublishItemBinding3 -> {
                selectedColorOption?.let {
                    binding.imgColorImage.show()
                    binding.imgColorImage.load(it.id, null)
                    // Both parts fall back to empty text, so the separator is written whenever an
                    // option matched: colour Black with no details gives "Black · ".
                    binding.colourText.text = buildString {
                        append(model.color ?: "").append(" · ")
                        append(model.colorDetails ?: "")
                    }
                } ?: kotlin.run {
                    binding.imgColorImage.hide()
                    binding.colourText.text = "-"
                }
            }
            is PublishItemCompactBinding -> {
                // Same steps as the full layout branch, run against the compact binding's own
                // colour views.
                selectedColorOption?.let {
                    binding.imgColorImage.show()
                    binding.imgColorImage.load(it.id, null)
                    binding.colourText.text = buildString {
                        append(model.color ?: "").append(" · ")
                        append(model.colorDetails ?: "")
                    }
                } ?: kotlin.run {
                    binding.imgColorImage.hide()
                    binding.colourText.text = "-"
                }
            }
        }
    }

    override fun bindConsignmentPrices(model: ConsignmentItemModel) {
        when (binding) {
            is PublishItemBinding3 -> {
                val currencySymbol = currencySymbol(model.currency)
                // A missing fee counts as zero, and the fee is added to both shown prices. A
                // take-back price of 500 with a fee of 50 shows 550, and with no fee it shows 500.
                val consignFee = model.consignmentFee ?: 0.0
                // A missing minimum offer also counts as zero, so with a fee of 50 and no minimum
                // offer the total is 50. It is shown only when isMinOfferPrice is set.
                val minOfferPrice = model.minOfferPrice ?: 0.0
                val takeBackPrice = model.takeBackPrice + consignFee
                val minOfferTotal = minOfferPrice + consignFee
                // A null inventory gives a null type, which is not E_CONSIGNMENT, so the take-back
                // price and its caption are shown in that case.
                if (model.inventory?.type != ConsignmentType.E_CONSIGNMENT) {
                    binding.tvTakeBackPrice.text = PriceFormatter.format(currencySymbol, takeBackPrice)
                    binding.tvTakeBackPrice.show()
                    binding.tvTakeBackPriceCaption.show()
                } else {
                    binding.tvTakeBackPrice.hide()
                    binding.tvTakeBackPriceCaption.hide()
                }
                // The minimum offer needs both the flag and a type other than E_CONSIGNMENT. Both
                // branches show viewPublishPrice, so calling this after bindPublishItem with
                // hidePrice set makes the price area visible again.
                if (model.isMinOfferPrice && model.inventory?.type != ConsignmentType.E_CONSIGNMENT) {
                    binding.tvMinOfferPrice.text = PriceFormatter.format(currencySymbol, minOfferTotal)
                    binding.tvMinOfferPriceCaption.show()
                    binding.tvMinOfferPrice.show()
                    binding.viewPublishPrice.show()
                } else {
                    binding.tvMinOfferPriceCaption.hide()
                    binding.tvMinOfferPrice.hide()
                    binding.viewPublishPrice.show()
                }
            }
            is PublishItemCompactBinding -> {
                // Same price steps as the full layout branch, with the same fee, null and
                // E_CONSIGNMENT rules.
                val currencySymbol = currencySymbol(model.currency)
                val consignFee = model.consignmentFee ?: 0.0
                val minOfferPrice = model.minOfferPrice ?: 0.0
                val takeBackPrice = model.takeBackPrice + consignFee
                val minOfferTotal = minOfferPrice + consignFee
                if (model.inventory?.type != ConsignmentType.E_CONSIGNMENT) {
                    binding.tvTakeBackPrice.text = PriceFormatter.format(currencySymbol, takeBackPrice)
                    binding.tvTakeBackPrice.show()
                    binding.tvTakeBackPriceCaption.show()
                } else {
                    binding.tvTakeBackPrice.hide()
                    binding.tvTakeBackPriceCaption.hide()
                }
                if (model.isMinOfferPrice && model.inventory?.type != ConsignmentType.E_CONSIGNMENT) {
                    binding.tvMinOfferPrice.text = PriceFormatter.format(currencySymbol, minOfferTotal)
                    binding.tvMinOfferPriceCaption.show()
                    binding.tvMinOfferPrice.show()
                    binding.viewPublishPrice.show()
                } else {
                    binding.tvMinOfferPriceCaption.hide()
                    binding.tvMinOfferPrice.hide()
                    binding.viewPublishPrice.show()
                }
            }
        }
    }

    /**
     * hidePrice controls only the viewPublishPrice container here. All other fields are written
     * whatever its value, and a later bindConsignmentPrices call shows the container again.
     */
    override fun bindPublishItem(model: PublishItemModel, hidePrice: Boolean) {
        when (binding) {
            is PublishItemBinding3 -> {
                binding.description.text = textOrDash(model.description)
                binding.location.text = textOrDash(model.location.displayText)
                if (hidePrice) binding.viewPublishPrice.hide() else binding.viewPublishPrice.show()
                binding.size.text = textOrDash(model.size)
                // A null isNew counts as false, so an item whose condition is unknown is labelled
                // as used.
                val isNew = model.isNew == true
                val ctx = binding.root.context
                val conditionLabel = if (isNew) ctx.getString(R.string.consignment_condition_new) else ctx.getString(R.string.consignment_condition_used)
                // Details are appended after the label and a " · " separator only when present.
                // For example, a used item with details "Light scratches" reads as the used label,
                // the separator, then the details. Null or empty details leave the label on its
                // own.
                binding.condition.text = if (model.conditionDetails.isNullOrEmpty()) {
                    conditionLabel
                } else {
                    joinWith(conditionLabel, " · ")
                        .append(model.conditionDetails)
                        .toString()
                }
                val hasBox = model.hasBox
                // Gives three outcomes, with null shown as not specified. This differs from the
                // dust bag below, where null is shown as no.
                val hasBoxText = when (hasBox) {
                    null -> ctx.getString(R.string.consignment_not_specified)
                    true -> ctx.getString(R.string.consignment_yes)
                    false -> ctx.getString(R.string.consignment_no)
                }
                binding.hasBox.text = hasBoxText
                val receiptMonth = describeReceipt(ctx, model)
                binding.receipt.text = receiptMonth
                // Only an explicit true shows yes; both false and null show no.
                val dustBag = model.hasDustbag == true
                val dustBagText = if (dustBag) ctx.getString(R.string.consignment_yes) else ctx.getString(R.string.consignment_no)
                binding.dustbag.text = dustBagText
            }
            is PublishItemCompactBinding -> {
                // Repeats the full layout steps against the compact binding, then adds the
                // material and authenticity card fields further down.
                binding.description.text = textOrDash(model.description)
                binding.location.text = textOrDash(model.location.displayText)
                if (hidePrice) binding.viewPublishPrice.hide() else binding.viewPublishPrice.show()
                binding.size.text = textOrDash(model.size)
                val isNew = model.isNew == true
                val ctx = binding.root.context
                val conditionLabel = if (isNew) ctx.getString(R.string.consignment_condition_new) else ctx.getString(R.string.consignment_condition_used)
                binding.condition.text = if (model.conditionDetails.isNullOrEmpty()) {
                    conditionLabel
                } else {
                    joinWith(conditionLabel, " · ")
                        .append(model.conditionDetails)
                        .toString()
                }
                // Material text is set only in this compact branch; the full branch writes no
                // material text.
                binding.material.text = textOrDash(model.material)
                val hasBox = model.hasBox
                val hasBoxText = when (hasBox) {
                    null -> ctx.getString(R.string.consignment_not_specified)
                    true -> ctx.getString(R.string.consignment_yes)
                    false -> ctx.getString(R.string.consignment_no)
                }
                binding.hasBox.text = hasBoxText
                val receiptMonth = describeReceipt(ctx, model)
                binding.receipt.text = receiptMonth
                val dustBag = model.hasDustbag == true
                val dustBagText = if (dustBag) ctx.getString(R.string.consignment_yes) else ctx.getString(R.string.consignment_no)
                binding.dustbag.text = dustBagText
                // Authenticity card text is set only in the compact branch. It uses the same
                // three-way mapping as hasBox, with null shown as not specified.
                val authenticityText = when (model.hasAuthenticityCard) {
                    null -> ctx.getString(R.string.consignment_not_specified)
                    true -> ctx.getString(R.string.consignment_yes)
                    false -> ctx.getString(R.string.consignment_no)
                }
                binding.authenticityCard.text = authenticityText
            }
        }
    }

}
