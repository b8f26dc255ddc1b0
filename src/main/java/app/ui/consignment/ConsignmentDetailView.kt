/*
 * Builds a consignment detail panel in one of two layouts and fills it from a publish item and a
 * consignment item. The constructor's variant picks which layout is inflated. Each inflater looks
 * up its child views, throws on any missing one, and packs the text views into a DetailsBinding
 * whose numbered label slots point at different view IDs in each layout. The two public bind
 * methods then dispatch on the same variant to a base or repair binder, which writes text and
 * toggles visibility through that binding. Both public bind methods change the publish-price
 * block, so whichever runs last decides whether it shows.
 */
package app.ui.consignment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import app.databinding.DetailsBinding
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentType
import com.tortalin.firstluxury.domain.model.PublishItemModel
import extensions.hide
import extensions.show
import formatting.PriceFormatter
import utils.currencyText
import androidx.viewbinding.ViewBindings.findChildViewById
import utils.textOrDefault
import com.tortalin.firstluxury.R

/**
 * Inflation happens during construction, so the child views exist as soon as the object does.
 * Because variant is a constructor property, it is already set when the binding initializer runs.
 */
class ConsignmentDetailView(context: Context, val variant: Int) : BaseConsignmentItemLayout(context, null, 0) {

    /**
     * Variant 1 inflates the repair layout and any other value inflates the base one. The binding
     * is built once and never replaced, and every binder casts it to DetailsBinding, which both
     * inflaters return.
     */
    val binding: ViewBinding = when (variant) {
        1 -> bindRepairVariant()
        else -> bindBaseVariant()
    }
    /**
     * Variant 0 goes to the base binder and every other value goes to the repair binder. The slots
     * each binder writes must match the layout chosen for binding, since a given slot holds a
     * different field in each layout.
     */
    override fun bindPublishItem(item: PublishItemModel, hidePublishPrice: Boolean) {
        when (variant) {
            0 -> bindBasePublish(item, hidePublishPrice)
            else -> bindRepairPublish(item, hidePublishPrice)
        }
    }


    /**
     * Uses the same dispatch as bindPublishItem. This path shows viewPublishPrice in every branch,
     * so calling it after bindPublishItem leaves the publish-price block visible whatever
     * hidePublishPrice asked for.
     */
    override fun bindConsignmentPrices(item: ConsignmentItemModel) {
        when (variant) {
            0 -> bindBaseConsignmentPrices(item)
            else -> bindRepairConsignmentPrices(item)
        }
    }

    /**
     * The prices shown include the consignment fee, and a null fee or a null minimum offer counts
     * as zero. For example, a take-back price of 100.0 with a fee of 15.0 shows 115.0, and the
     * same price with a null fee shows 100.0.
     */
    private fun bindBaseConsignmentPrices(item: ConsignmentItemModel) {
        val baseCurrency = currencyText(item.currency)
        val consignmentFee = item.consignmentFee ?: 0.0
        val minOfferPrice = item.minOfferPrice ?: 0.0
        val takeBackPrice = item.takeBackPrice + consignmentFee
        val minOfferPriceWithFee = minOfferPrice + consignmentFee
        // E-consignment items hide both the take-back price and the minimum-offer row. A null
        // inventory does not count as e-consignment, so those rows are shown.
        val isEConsignment =
            item.inventory?.type == ConsignmentType.E_CONSIGNMENT
        with(binding as DetailsBinding) {
            if (!isEConsignment) {
                tvTakeBackPrice.text = PriceFormatter.format(baseCurrency, takeBackPrice)
                tvTakeBackPrice.show()
                tvTakeBackPriceCaption.show()
            } else {
                tvTakeBackPrice.hide()
                tvTakeBackPriceCaption.hide()
            }
            // The minimum offer appears only when the item flags it and is not an e-consignment.
            // In this layout fifthLabel holds the amount and sixthLabel holds its caption. A
            // minimum offer of 80.0 with a fee of 15.0 reads 95.0.
            val shouldShowMinOfferPrice =
                item.isMinOfferPrice  && !isEConsignment
            if (shouldShowMinOfferPrice) {
                fifthLabel.text = PriceFormatter.format(baseCurrency, minOfferPriceWithFee)
                sixthLabel.show()
                fifthLabel.show()
                viewPublishPrice.show()
            } else {
                sixthLabel.hide()
                fifthLabel.hide()
                viewPublishPrice.show()
            }
        }
    }

    /**
     * Applies the same rules as the base price binder but to the repair layout's slots, where
     * sixthLabel is the minimum-offer amount and seventhLabel is its caption.
     */
    private fun bindRepairConsignmentPrices(item: ConsignmentItemModel) {
        item.apply {
            val currency = currencyText(item.currency)
            // With no fee the take-back price is shown unchanged. A fee of 15.0 on a price of
            // 100.0 shows 115.0.
            val feeWithPrice = consignmentFee?.plus(takeBackPrice) ?: takeBackPrice
            // A null fee and a null minimum offer both count as zero, so when both are null the
            // result is 0.0.
            val minOfferPrice = (consignmentFee?: 0.0).plus(minOfferPrice ?: 0.0)
            with(binding as DetailsBinding ) {
                // A null inventory takes the visible branch, the same as any type other than
                // E_CONSIGNMENT.
                if (inventory?.type != ConsignmentType.E_CONSIGNMENT) {
                    tvTakeBackPrice.text = PriceFormatter.format(currency, feeWithPrice)
                    tvTakeBackPrice.show()
                    tvTakeBackPriceCaption.show()
                } else {
                    tvTakeBackPrice.hide()
                    tvTakeBackPriceCaption.hide()  // hide both

                }
                if (isMinOfferPrice && inventory?.type != ConsignmentType.E_CONSIGNMENT) {
                    sixthLabel.text = PriceFormatter.format(currency, minOfferPrice)
                    seventhLabel.show()
                    sixthLabel.show()
                    viewPublishPrice.show()
                } else {
                    seventhLabel.hide()
                    sixthLabel.hide()
                    viewPublishPrice.show()
                }
            }
        }
    }

    /**
     * Fills the rows of the base layout. textOrDefault wraps each nullable text field, and the
     * condition, box and receipt rows are built from flags and string resources.
     */
    private fun bindBasePublish(item: PublishItemModel, hidePublishPrice: Boolean) {
        with(binding as DetailsBinding) {
            thirdLabel.text = textOrDefault(item.description)
            ninthLabel.text = textOrDefault(item.location.displayText)
            // bindConsignmentPrices shows this block in every branch, so the order of the two
            // calls decides its final visibility.
            if(hidePublishPrice){viewPublishPrice.hide()}
            else{
                viewPublishPrice.show()
            }
            eighthLabel.text = textOrDefault(item.size)
            // An isNew of null or false both read as previously owned; only true gives the new
            // label.
            val condition = if (item.isNew == true) {
                binding.rootView.context.getString(R.string.label_new_item_label_upper)
            } else {
                binding.rootView.context.getString(R.string.label_previously_owned)
            }
            // Details are appended after a middle dot, so details of "minor wear" give the
            // condition label followed by " · minor wear". Null or empty details leave the label
            // alone.
            val conditionWithDetails = if (item.conditionDetails.isNullOrEmpty()) {
                condition
            } else {
                "$condition · ${item.conditionDetails}"
            }
            secondLabel.text = conditionWithDetails
            fourthLabel.text = textOrDefault(item.material)

            // hasBox has three states, and null shows the unknown label rather than no.
            firstLabel.text = when (item.hasBox) {
                null -> binding.rootView.context.getString(R.string.label_tag_unknown)
                true -> binding.rootView.context.getString(R.string.label_tag_yes)
                false -> binding.rootView.context.getString(R.string.label_tag_no)
            }
            // When hasReceipt is true, the row shows yes plus original if isOriginalReceipt is
            // true, or yes plus copy if it is false or null. When hasReceipt is false or null, the
            // row shows no.
            val receipt = when (item.hasReceipt) {
                true -> if (item.isOriginalReceipt == true) {
                    val original = binding.rootView.context.getString(R.string.label_tag_yes)
                    val orgBrand = binding.rootView.context.getString(R.string.label_receipt_original)
                    "$original · $orgBrand"
                } else {

                    val original = binding.rootView.context.getString(R.string.label_tag_yes)
                    val metaBrand = binding.rootView.context.getString(R.string.label_receipt_copy)
                    "$original · $metaBrand"
                }
                else -> binding.rootView.context.getString(R.string.label_tag_no)
            }

            seventhLabel.text = receipt
            tenthLabel.text = textOrDefault(item.subType)
        }
    }

    /**
     * Repair counterpart of bindBasePublish with the same condition and box rules. Description,
     * location, size, condition and material sit in different numbered slots, the receipt text
     * comes from describeReceipt, and secondLabel holds the certificate row.
     */
    private fun bindRepairPublish(item: PublishItemModel, hidePublishPrice: Boolean) {
        with(binding as DetailsBinding) {
            fourthLabel.text = textOrDefault(item.description)
            tenthLabel.text = textOrDefault(item.location.displayText)
            if(hidePublishPrice){viewPublishPrice.hide()}
            else{
                viewPublishPrice.show()
            }
            ninthLabel.text = textOrDefault(item.size)
            val condition = if (item.isNew == true) {
                binding.rootView.context.getString(R.string.label_new_item_label_upper)
            } else {
                binding.rootView.context.getString(R.string.label_previously_owned)
            }
            val conditionWithDetails = if (item.conditionDetails.isNullOrEmpty()) {
                condition
            } else {
                "$condition · ${item.conditionDetails}"
            }

            thirdLabel.text = conditionWithDetails
            fifthLabel.text = textOrDefault(item.material)

            firstLabel.text = when (item.hasBox) {
                null -> binding.rootView.context.getString(R.string.label_tag_unknown)
                true -> binding.rootView.context.getString(R.string.label_tag_yes)
                false -> binding.rootView.context.getString(R.string.label_tag_no)
            }
            val context = binding.rootView.context
            // The receipt text is built by describeReceipt using the root view's context, not
            // inline as in the base binder.
            eighthLabel.text = describeReceipt(context, item)

            // Here null reads as no, unlike the box row, which has a separate unknown label.
            secondLabel.text = when (item.hasCertificate)  {
                true -> binding.rootView.context.getString(R.string.label_tag_yes)
                else -> binding.rootView.context.getString(R.string.label_tag_no)
            }

        }
    }

    /**
     * Inflates the base layout into this view, then checks that each expected child exists.
     * Lookups whose result is dropped serve only as that check, and requireView throws on the
     * first missing ID before any binding is built.
     */
    private fun bindBaseVariant(): ViewBinding {
        LayoutInflater.from(context).inflate(R.layout.consignment_detail_view, this)

        requireView<Barrier>(R.id.detail_barrier)
        requireView<TextView>(R.id.detail_condition_label)
        requireView<Guideline>(R.id.detail_guide_start)
        requireView<Guideline>(R.id.detail_guide_end)
        // In this layout the slots run box, condition, description, material, minimum offer, its
        // caption, receipt, size, location and sub-type.
        val firstLabel = requireView<TextView>(R.id.detail_box)
        requireView<TextView>(R.id.detail_box_label)
        val secondLabel = requireView<TextView>(R.id.detail_condition)
        val thirdLabel = requireView<TextView>(R.id.detail_description)
        requireView<TextView>(R.id.detail_description_label)
        val fourthLabel = requireView<TextView>(R.id.detail_material)
        requireView<TextView>(R.id.detail_material_label)
        val fifthLabel = requireView<TextView>(R.id.detail_min_offer)
        val sixthLabel = requireView<TextView>(R.id.detail_min_offer_caption)
        val seventhLabel = requireView<TextView>(R.id.detail_receipt)
        requireView<TextView>(R.id.detail_receipt_label)
        val eighthLabel = requireView<TextView>(R.id.detail_size)
        val ninthLabel = requireView<TextView>(R.id.detail_location)
        val tenthLabel = requireView<TextView>(R.id.detail_sub_type)
        requireView<TextView>(R.id.detail_sub_type_label)
        val tvTakeBackPrice = requireView<TextView>(R.id.detail_take_back)
        val tvTakeBackPriceCaption = requireView<TextView>(R.id.detail_take_back_caption)
        requireView<LinearLayout>(R.id.detail_rows)
        requireView<LinearLayout>(R.id.detail_prices)
        val viewPublishPrice = requireView<ConstraintLayout>(R.id.detail_publish_price)
        requireView<LinearLayout>(R.id.detail_column_start)
        requireView<LinearLayout>(R.id.detail_column_end)

        // The trailing 0 is the only argument that differs from the repair inflater's call, which
        // passes 1. Which view each slot holds is decided by the lookups above.
        return DetailsBinding(
            this,
            firstLabel,
            secondLabel,
            thirdLabel,
            fourthLabel,
            fifthLabel,
            sixthLabel,
            seventhLabel,
            eighthLabel,
            ninthLabel,
            tenthLabel,
            tvTakeBackPrice,
            tvTakeBackPriceCaption,
            viewPublishPrice,
            0,
        )
    }
    /**
     * Runs the same existence checks as bindBaseVariant against the repair layout, which adds
     * certificate views and looks up no sub-type views.
     */
    private fun bindRepairVariant(): ViewBinding {
        LayoutInflater.from(context).inflate(R.layout.consignment_detail_view_repair, this)

        requireView<Barrier>(R.id.detail_barrier)
        requireView<TextView>(R.id.detail_condition_label)
        requireView<Guideline>(R.id.detail_guide_start)
        requireView<Guideline>(R.id.detail_guide_end)
        val firstLabel = requireView<TextView>(R.id.detail_box)
        requireView<TextView>(R.id.detail_box_label)
        // The slot order here is box, certificate, condition, description, material, minimum
        // offer, its caption, receipt, size and location. The certificate row shifts the other
        // fields by one slot compared with the base layout.
        val secondLabel = requireView<TextView>(R.id.detail_certificate)
        requireView<TextView>(R.id.detail_certificate_label)
        val thirdLabel = requireView<TextView>(R.id.detail_condition)
        val fourthLabel = requireView<TextView>(R.id.detail_description)
        requireView<TextView>(R.id.detail_description_label)
        val fifthLabel = requireView<TextView>(R.id.detail_material)
        requireView<TextView>(R.id.detail_material_label)
        val sixthLabel = requireView<TextView>(R.id.detail_min_offer)
        val seventhLabel = requireView<TextView>(R.id.detail_min_offer_caption)
        val eighthLabel = requireView<TextView>(R.id.detail_receipt)
        requireView<TextView>(R.id.detail_receipt_label)
        val ninthLabel = requireView<TextView>(R.id.detail_size)
        val tenthLabel = requireView<TextView>(R.id.detail_location)
        val tvTakeBackPrice = requireView<TextView>(R.id.detail_take_back)
        val tvTakeBackPriceCaption = requireView<TextView>(R.id.detail_take_back_caption)
        requireView<LinearLayout>(R.id.detail_rows)
        requireView<LinearLayout>(R.id.detail_prices)
        val viewPublishPrice = requireView<ConstraintLayout>(R.id.detail_publish_price)
        requireView<LinearLayout>(R.id.detail_column_start)
        requireView<LinearLayout>(R.id.detail_column_end)

       val repairBinding =  DetailsBinding(
            this,
            firstLabel,
            secondLabel,
            thirdLabel,
            fourthLabel,
            fifthLabel,
            sixthLabel,
            seventhLabel,
            eighthLabel,
            ninthLabel,
            tenthLabel,
            tvTakeBackPrice,
            tvTakeBackPriceCaption,
            viewPublishPrice,
            1,
        )
        return repairBinding
    }

    // Every listed child must be present in the inflated layout.
    private fun <T : View> requireView(id: Int): T =
        findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
