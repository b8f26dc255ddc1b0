/*
 * Inflates the consignment item layout into itself and fills it from domain models. One method
 * writes the formatted take-back and minimum-offer prices, and the other writes description,
 * location, size, condition, tag and receipt text. Both methods set the visibility of the publish
 * price block, so whichever runs last decides it. Receipt text comes from the base class helper.
 */
package app.ui.consignment

import android.content.Context
import android.view.LayoutInflater
import app.R
import app.databinding.ConsignmentItemBinding
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentType
import com.tortalin.firstluxury.domain.model.PublishItemModel
import display.displayName
import display.orPlaceholder
import formatting.PriceFormatter
import extensions.hide
import extensions.show

class ConsignmentItemLayout(
    context: Context
) : BaseConsignmentItemLayout(context) {

    /**
     * With attachToRoot true, the inflated views become children of this layout, and inflate
     * returns this layout, which bind then receives.
     */
    val binding: ConsignmentItemBinding =
        ConsignmentItemBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.consignment_item,
                this,
                true
            )
        )

    override fun bindConsignmentPrices(
        item: ConsignmentItemModel
    ) {

        val currency = item.currency.displayName()
        // A missing fee or minimum offer counts as zero, so the sums below never meet null.
        val fee = item.consignmentFee ?: 0.0
        val minOffer = item.minOfferPrice ?: 0.0
        // Both prices include the fee. A take-back of 100.0 with a fee of 15.0 shows 115.0, and a
        // minimum offer of 200.0 shows 215.0.
        val takeBack = item.takeBackPrice + fee
        val publish = minOffer + fee

        // A null inventory is not E_CONSIGNMENT, so the take-back price is shown in that case.
        if (item.inventory?.type != ConsignmentType.E_CONSIGNMENT) {
            binding.tvTakeBackPrice.text =
                PriceFormatter.format(currency, takeBack)
            binding.tvTakeBackPrice.show()
            binding.tvTakeBackPriceCaption.show()
        } else {
            binding.tvTakeBackPrice.hide()
            binding.tvTakeBackPriceCaption.hide()
        }

        // The minimum offer appears only when the item flags it and the inventory is not
        // E_CONSIGNMENT.
        if (item.isMinOfferPrice && item.inventory?.type != ConsignmentType.E_CONSIGNMENT) {

            binding.tvMinOfferPrice.text =
                PriceFormatter.format(currency, publish)

            binding.tvMinOfferPriceCaption.show()
            binding.tvMinOfferPrice.show()
            binding.viewPublishPrice.show()

        } else {

            binding.tvMinOfferPriceCaption.hide()
            binding.tvMinOfferPrice.hide()
            binding.viewPublishPrice.show()
        }
    }

    override fun bindPublishItem(
        item: PublishItemModel,
        showSellerPrice: Boolean
    ) {

        binding.description.text =
            item.description.orPlaceholder()

        binding.location.text =
            item.location.displayText.orPlaceholder()

        // true hides the publish price block
        binding.viewPublishPrice.apply {
            if (showSellerPrice) hide() else show()
        }

        binding.size.text =
            item.size.orPlaceholder()

        // A null isNew counts as previously owned.
        val isNew = item.isNew == true

        val conditionLabel =
            if (isNew)
                binding.root.context.getString(R.string.label_new_item_label_upper)
            else
                binding.root.context.getString(R.string.label_previously_owned)

        val details = item.conditionDetails
        // Details follow the condition label after " · " only when non-empty. Null or empty
        // details leave the label alone.
        binding.condition.text =
            if (details.isNullOrEmpty()) conditionLabel
            else "$conditionLabel · ${item.conditionDetails}"

        binding.tagInfo.text =
            when (item.hasTag) {
                null -> binding.root.context.getString(R.string.label_tag_unknown)
                true -> binding.root.context.getString(R.string.label_tag_yes)
                false -> binding.root.context.getString(R.string.label_tag_no)
            }

        binding.receipt.text =
            describeReceipt(binding.root.context, item)
    }
}
