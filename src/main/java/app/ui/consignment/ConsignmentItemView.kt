/*
 * Shows one consignment item as a detail card in one of two layouts: the year layout for kind 1
 * and a plain layout for any other kind. Construction inflates the chosen layout into this view
 * and checks that each expected child exists. It then wraps the children it writes to in a
 * matching binding object. The two overrides cast that binding back by kind: bindPublishItem fills
 * the descriptive rows from a PublishItemModel, and bindConsignmentPrices fills the take-back and
 * minimum-offer amounts from a ConsignmentItemModel. Both set the visibility of the publish-price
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
import app.databinding.ConsignmentItemBinding2
import app.databinding.ConsignmentItemYearBinding
import formatting.PriceFormatter
import utils.currencyText
import androidx.viewbinding.ViewBindings.findChildViewById
import extensions.hide
import app.util.safeText
import extensions.show
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentType
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.R

/**
 * kind is fixed at construction. The constructor tests it against 1, while both bind methods test
 * it against 0, so the binding built here and the casts made there agree for kinds 0 and 1.
 */
class ConsignmentItemView(context: Context, val kind: Int) :
    BaseConsignmentItemLayout(context, null, 0) {

    // Views that are only looked up are still required to be present in the layout.
    val binding: ViewBinding = when (kind) {
        1 -> {
            // Inflating with this view as the root attaches the layout's children here. This must
            // come before any requireChild lookup, or every lookup would find nothing and throw.
            LayoutInflater.from(context).inflate(R.layout.consignment_item_view_year, this)
            requireChild<Barrier>(R.id.detail_barrier_year)
            requireChild<TextView>(R.id.detail_condition_label)
            requireChild<Guideline>(R.id.detail_guide_start)
            requireChild<Guideline>(R.id.detail_guide_end)
            val tvProductBox = requireChild<TextView>(R.id.detail_box)
            requireChild<TextView>(R.id.detail_box_label)
            // The year layout has certificate and year-of-purchase rows that the plain layout
            // lacks.
            val tvProductCertificate = requireChild<TextView>(R.id.detail_certificate)
            requireChild<TextView>(R.id.detail_certificate_label)
            val tvProductCondition = requireChild<TextView>(R.id.detail_condition)
            val tvProductName = requireChild<TextView>(R.id.detail_description)
            requireChild<TextView>(R.id.detail_description_label)
            val tvMinOfferPrice = requireChild<TextView>(R.id.detail_min_offer)
            val tvMinOfferPriceCaption = requireChild<TextView>(R.id.detail_min_offer_caption)
            val tvReceiptType = requireChild<TextView>(R.id.detail_receipt)
            requireChild<TextView>(R.id.detail_receipt_label)
            val tvCategory = requireChild<TextView>(R.id.detail_size)
            val tvBrand = requireChild<TextView>(R.id.detail_location)
            val tvTakeBackPrice = requireChild<TextView>(R.id.detail_take_back)
            val tvTakeBackPriceCaption = requireChild<TextView>(R.id.detail_take_back_caption)
            val tvYearOfPurchase = requireChild<TextView>(R.id.detail_year)
            requireChild<TextView>(R.id.detail_year_label)
            requireChild<LinearLayout>(R.id.detail_rows)
            requireChild<LinearLayout>(R.id.detail_prices)
            val viewPublishPrice = requireChild<ConstraintLayout>(R.id.detail_publish_price)
            requireChild<LinearLayout>(R.id.detail_column_start)
            requireChild<LinearLayout>(R.id.detail_column_end)
            // The binding's root is this view itself, so root.context in the bind methods is this
            // view's own context.
            ConsignmentItemYearBinding(
                this,
                tvProductBox,
                tvProductCertificate,
                tvProductCondition,
                tvProductName,
                tvMinOfferPrice,
                tvMinOfferPriceCaption,
                tvReceiptType,
                tvCategory,
                tvBrand,
                tvTakeBackPrice,
                tvTakeBackPriceCaption,
                tvYearOfPurchase,
                viewPublishPrice
            )
        }

        else -> {
            // Same inflate-then-verify order as kind 1, but against the plain layout and its own
            // barrier id.
            LayoutInflater.from(context).inflate(R.layout.consignment_item_view, this)
            requireChild<Barrier>(R.id.detail_barrier_item)
            requireChild<TextView>(R.id.detail_condition_label)
            requireChild<Guideline>(R.id.detail_guide_start)
            requireChild<Guideline>(R.id.detail_guide_end)
            val tvProductBox = requireChild<TextView>(R.id.detail_box)
            requireChild<TextView>(R.id.detail_box_label)
            val tvProductCondition = requireChild<TextView>(R.id.detail_condition)
            val tvProductName = requireChild<TextView>(R.id.detail_description)
            requireChild<TextView>(R.id.detail_description_label)
            val tvMinOfferPrice = requireChild<TextView>(R.id.detail_min_offer)
            val tvMinOfferPriceCaption = requireChild<TextView>(R.id.detail_min_offer_caption)
            val tvReceiptType = requireChild<TextView>(R.id.detail_receipt)
            requireChild<TextView>(R.id.detail_receipt_label)
            val tvCategory = requireChild<TextView>(R.id.detail_size)
            val tvBrand = requireChild<TextView>(R.id.detail_location)
            // The plain layout has a sub-type row in place of the year and certificate rows.
            val tvSubType = requireChild<TextView>(R.id.detail_sub_type)
            requireChild<TextView>(R.id.detail_sub_type_label)
            val tvTakeBackPrice = requireChild<TextView>(R.id.detail_take_back)
            val tvTakeBackPriceCaption = requireChild<TextView>(R.id.detail_take_back_caption)
            requireChild<LinearLayout>(R.id.detail_rows)
            requireChild<LinearLayout>(R.id.detail_prices)
            val viewPublishPrice = requireChild<ConstraintLayout>(R.id.detail_publish_price)
            requireChild<LinearLayout>(R.id.detail_column_start)
            requireChild<LinearLayout>(R.id.detail_column_end)
            ConsignmentItemBinding2(
                this,
                tvProductBox,
                tvProductCondition,
                tvProductName,
                tvMinOfferPrice,
                tvMinOfferPriceCaption,
                tvReceiptType,
                tvCategory,
                tvBrand,
                tvSubType,
                tvTakeBackPrice,
                tvTakeBackPriceCaption,
                viewPublishPrice
            )
        }
    }

    /**
     * Searches this view's descendants through ViewBindings.findChildViewById. When the id is
     * absent it throws NullPointerException naming the resource entry, so a layout missing a view
     * fails during construction rather than at a later bind. T comes from the caller and is not
     * checked against the found view here.
     */
    private fun <T : View> requireChild(id: Int): T =
        findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Writes the text rows from item. When confidential is true the publish-price block is hidden,
     * but a later bindConsignmentPrices call shows it again.
     */
    override fun bindPublishItem(item: PublishItemModel, confidential: Boolean) {
        when (kind) {
            0 -> {
                // This cast matches the plain binding, which the constructor builds for any kind
                // other than 1.
                val p = binding as ConsignmentItemBinding2
                p.tvProductName.text = safeText(item.description)
                p.tvBrand.text = safeText(item.location.displayText)
                if (confidential) {
                    p.viewPublishPrice.hide()
                } else {
                    p.viewPublishPrice.show()
                }
                p.tvCategory.text = safeText(item.size)
                // Only an explicit true picks the new label, so an isNew of null is shown as
                // previously owned.
                val status = if (item.isNew == true)
                    p.root.context.getString(R.string.label_new_item_label_upper)
                else p.root.context.getString(R.string.label_previously_owned)

                val cond = item.conditionDetails
                // Example: a new item with conditionDetails "minor wear" shows the new label, a
                // middle dot, then "minor wear". Null or empty details show the status label
                // alone.
                val conditionText = if (cond.isNullOrEmpty())
                    status
                else "$status · ${item.conditionDetails}"

                p.tvProductCondition.text = conditionText
                // hasBox is read three ways, so a null value shows the unknown label rather than
                // the no label.
                val hasProof = when (item.hasBox) {
                    null -> p.root.context.getString(R.string.label_tag_unknown)
                    true -> p.root.context.getString(R.string.label_tag_yes)
                    false -> p.root.context.getString(R.string.label_tag_no)
                }

                p.tvProductBox.text = hasProof

                // The receipt row text comes from describeReceipt, given the binding root's
                // context and the whole item.
                val txOptions = describeReceipt(p.root.context, item)
                p.tvReceiptType.text = txOptions
                p.tvSubType.text = safeText(item.subType)
            }

            else -> {
                // Mirrors the kind 0 branch on the year binding. It fills year-of-purchase and
                // certificate in place of sub-type.
                val b = binding as ConsignmentItemYearBinding
                b.tvProductName.text = safeText(item.description)
                b.tvBrand.text = safeText(item.location.displayText)
                if (confidential) {
                    b.viewPublishPrice.hide()
                } else {
                    b.viewPublishPrice.show()
                }
                b.tvCategory.text = safeText(item.size)
                val status = if (item.isNew == true)
                    b.root.context.getString(R.string.label_new_item_label_upper)
                else b.root.context.getString(R.string.label_previously_owned)

                val cond = item.conditionDetails
                val conditionText = if (cond.isNullOrEmpty())
                    status
                else "$status · ${item.conditionDetails}"

                b.tvProductCondition.text = conditionText
                val hasProof = when (item.hasBox) {
                    null -> b.root.context.getString(R.string.label_tag_unknown)
                    true -> b.root.context.getString(R.string.label_tag_yes)
                    false -> b.root.context.getString(R.string.label_tag_no)
                }

                b.tvProductBox.text = hasProof
                b.tvYearOfPurchase.text = safeText(item.yearStamp)

                val txOptions = describeReceipt(b.root.context, item)
                b.tvReceiptType.text = txOptions
                // Unlike hasBox, hasCertificate has no unknown case: null shows the same no label
                // as false.
                val hasCertificate = if (item.hasCertificate == true)
                    b.root.context.getString(R.string.label_tag_yes)
                else b.root.context.getString(R.string.label_tag_no)
                b.tvProductCertificate.text = hasCertificate
            }
        }
    }

    /**
     * Each amount shown is the item's own price plus the fixed consignment fee, formatted with the
     * item's currency text. Visibility of each row depends on the inventory type and the
     * minimum-offer flag.
     */
    override fun bindConsignmentPrices(item: ConsignmentItemModel) {
        when (kind) {
            0 -> {
                val b = binding as ConsignmentItemBinding2
                val currency = currencyText(item.currency)
                // A null fee or minimum offer counts as 0.0, so both sums below are always
                // numbers. Example: takeBackPrice 500.0 with consignmentFee 50.0 gives 550.0, and
                // a null minOfferPrice with the same fee gives 50.0.
                val feeFixedPrice = item.consignmentFee ?: 0.0
                val feeMinPrice = item.minOfferPrice ?: 0.0
                val consignmentTakeBackFee = item.takeBackPrice + feeFixedPrice
                val consignmentMinOfferFee = feeMinPrice + feeFixedPrice

                // E-consignment items hide the take-back amount and its caption. A null inventory
                // gives a null type, which is not E_CONSIGNMENT, so the amount is shown in that
                // case.
                if (item.inventory?.type != ConsignmentType.E_CONSIGNMENT) {
                    b.tvTakeBackPrice.text =
                        PriceFormatter.format(currency, consignmentTakeBackFee)
                    b.tvTakeBackPrice.show()
                    b.tvTakeBackPriceCaption.show()
                } else {
                    b.tvTakeBackPrice.hide()
                    b.tvTakeBackPriceCaption.hide()
                }
                // The minimum offer shows only when isMinOfferPrice is set and the item is not
                // e-consignment. When it shows, the fee is added even if minOfferPrice was null.
                if (item.isMinOfferPrice && item.inventory?.type != ConsignmentType.E_CONSIGNMENT
                ) {
                    b.tvMinOfferPrice.text =
                        PriceFormatter.format(currency, consignmentMinOfferFee)
                    b.tvMinOfferPriceCaption.show()
                    b.tvMinOfferPrice.show()
                    // Both branches show the publish-price block, so this call undoes a
                    // confidential hide made earlier by bindPublishItem.
                    b.viewPublishPrice.show()
                } else {
                    b.tvMinOfferPriceCaption.hide()
                    b.tvMinOfferPrice.hide()
                    b.viewPublishPrice.show()
                }
            }

            else -> {
                // Same sums and visibility rules as kind 0, applied to the year binding's fields.
                val b = binding as ConsignmentItemYearBinding
                val currency = currencyText(item.currency)
                val feeFixedPrice = item.consignmentFee ?: 0.0
                val feeMinPrice = item.minOfferPrice ?: 0.0
                val consignmentTakeBackFee = item.takeBackPrice + feeFixedPrice
                val consignmentMinOfferFee = feeMinPrice + feeFixedPrice

                // Same e-consignment and null-inventory rule as the plain branch decides the
                // take-back row here.
                if (item.inventory?.type != ConsignmentType.E_CONSIGNMENT) {
                    b.tvTakeBackPrice.text =
                        PriceFormatter.format(currency, consignmentTakeBackFee)
                    b.tvTakeBackPrice.show()
                    b.tvTakeBackPriceCaption.show()
                } else {
                    b.tvTakeBackPrice.hide()
                    b.tvTakeBackPriceCaption.hide()
                }
                // Needs both the flag and a non-e-consignment type, as in the plain branch.
                if (item.isMinOfferPrice && item.inventory?.type != ConsignmentType.E_CONSIGNMENT
                ) {
                    b.tvMinOfferPrice.text =
                        PriceFormatter.format(currency, consignmentMinOfferFee)
                    b.tvMinOfferPriceCaption.show()
                    b.tvMinOfferPrice.show()
                    b.viewPublishPrice.show()
                } else {
                    b.tvMinOfferPriceCaption.hide()
                    b.tvMinOfferPrice.hide()
                    // As in the plain branch, the publish-price block is shown here whatever the
                    // minimum-offer outcome.
                    b.viewPublishPrice.show()
                }
            }
        }
    }
}
