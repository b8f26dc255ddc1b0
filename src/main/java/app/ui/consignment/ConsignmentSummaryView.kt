/*
 * Shows one consignment item's summary in an inflated layout: a colour row with a swatch, price
 * rows, and descriptive fields with fallback text for missing values. The three overrides all
 * write into the same binding. bindPublishItem and bindConsignmentPrices both change
 * viewPublishPrice. bindConsignmentPrices shows it on every path, so if it runs after
 * bindPublishItem, the hide for direct consignments is undone.
 */
package app.ui.consignment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import app.R
import app.databinding.PublishItemBinding2
import app.ui.utils.DateUtils.loadImage
import app.ui.price.format
import app.ui.utils.currencySymbol
import app.ui.text.toDisplayValue
import extensions.hide
import extensions.show
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentType
import com.tortalin.firstluxury.domain.model.FieldOptionModel
import com.tortalin.firstluxury.domain.model.PublishItemModel

class ConsignmentSummaryView constructor(
    context: Context,
    ) : BaseConsignmentItemLayout(context, null, 0), ItemSummaryRenderer{
    /**
     * Passing this as the parent attaches the inflated views to this layout, so no separate
     * addView call is needed.
     */
    private val binding: PublishItemBinding2 = PublishItemBinding2.inflate(LayoutInflater.from(context), this)

    @SuppressLint("SetTextI18n")
    override fun showColours(item: PublishItemModel, colours: List<FieldOptionModel>) {
        // The first option whose label equals item.color is used. For example, color "Black" with
        // null colorDetails gives the text "Black · ".
        val matchedColour = colours.find {
            it.label == item.color
        }
        if (matchedColour != null) {
            binding.imgColorImage.show()
            binding.imgColorImage.loadImage(matchedColour.id, null)
            binding.tvColor.text =
                "${item.color.orEmpty()} · ${item.colorDetails.orEmpty()}"
        } else {
            // Both a colour with no matching option and an empty options list end here, hiding the
            // swatch and showing "-".
            binding.imgColorImage.hide()
            binding.tvColor.text = "-"
        }
    }

    override fun bindConsignmentPrices(item: ConsignmentItemModel) {
        val symbol = item.currency.currencySymbol
        // A null fee or minimum offer counts as 0, so a missing fee leaves the raw price
        // unchanged.
        val consignmentFee = item.consignmentFee ?: 0.0
        val minOfferPrice = item.minOfferPrice ?: 0.0
        // Displayed prices include the consignment fee
        val withdrawPrice = item.takeBackPrice + consignmentFee
        val minOfferFinal = minOfferPrice + consignmentFee

        // A null inventory is not E_CONSIGNMENT, so the take-back row is still shown for it.
        if (item.inventory?.type != ConsignmentType.E_CONSIGNMENT) {
            binding.tvTakeBackPrice.text = symbol.format(withdrawPrice)
            binding.tvTakeBackPrice.show()
            binding.tvTakeBackPriceCaption.show()
        } else {
            binding.tvTakeBackPrice.hide()
            binding.tvTakeBackPriceCaption.hide()
        }
        // The minimum offer row appears only when isMinOfferPrice is true and the type is not
        // E_CONSIGNMENT. Both branches show viewPublishPrice.
        if (!item.isMinOfferPrice || item.inventory?.type == ConsignmentType.E_CONSIGNMENT) {
            binding.tvMinOfferPriceCaption.hide()
            binding.tvMinOfferPrice.hide()
            binding.viewPublishPrice.show()
        } else {
            binding.tvMinOfferPrice.text = symbol.format(minOfferFinal)
            binding.tvMinOfferPriceCaption.show()
            binding.tvMinOfferPrice.show()
            binding.viewPublishPrice.show()
        }
    }

    override fun bindPublishItem(item: PublishItemModel, isConsignmentTypeDirect: Boolean) {
        binding.tvDescription.text = item.description.toDisplayValue()
        binding.tvLocation.text = item.location.displayText.toDisplayValue()
        if (isConsignmentTypeDirect) {
            binding.viewPublishPrice.hide()
        } else {
            binding.viewPublishPrice.show()
        }
        binding.tvSize.text = item.size.toDisplayValue()
        binding.tvAccessories.text = item.accessoryDetails.toDisplayValue()

        // Condition
        val string = if (item.isNew == true) {
            // New
            binding.root.context.getString(R.string.new_item)
        } else {
            binding.root.context.getString(R.string.preloved)
        }
        // Non-empty details are appended after a middle dot to the condition label. Otherwise only
        // the label is shown.
        binding.tvCondition.text = if (!item.conditionDetails.isNullOrEmpty()) {
            "$string · ${item.conditionDetails}"
        } else {
            string
        }
        binding.tvMaterial.text = item.material.toDisplayValue()
        // Box and authenticity card use three states, so null reads as not specified.
        binding.tvBox.text = when (item.hasBox) {
            null -> binding.root.context.getString(R.string.status_not_specified)
            true -> binding.root.context.getString(R.string.status_included)
            false -> binding.root.context.getString(R.string.status_not_included)
        }
        binding.tvYearStamp.text = item.yearStamp.toDisplayValue()
        binding.tvReceipt.text = describeReceipt(binding.root.context, item)
        // The dustbag has only two states: null is shown as not included.
        binding.tvDustbag.text = if (item.hasDustbag == true) {
            binding.root.context.getString(R.string.status_included)
        } else {
            binding.root.context.getString(R.string.status_not_included)
        }
        binding.tvAuthenticityCard.text = when (item.hasAuthenticityCard) {
            null -> binding.root.context.getString(R.string.status_not_specified)
            true -> binding.root.context.getString(R.string.status_included)
            false -> binding.root.context.getString(R.string.status_not_included)
        }
    }
}
