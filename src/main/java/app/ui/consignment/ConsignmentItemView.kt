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

/**
 * The kind value picks the layout: 1 inflates the year layout and any other value inflates the
 * other one. The bind methods instead treat 0 as the other layout and everything else as year, so
 * kind must be 0 or 1 for their casts to match the binding built here.
 */
class ConsignmentItemView(context: Context, val kind: Int) :
    BaseConsignmentItemLayout(context, null, 0) {

    // Views that are only looked up are still required to be present in the layout.
    val binding: ViewBinding = when (kind) {
        1 -> {
            // Inflating with this as the root attaches the children to this view, which is what
            // lets requireChild find them below.
            LayoutInflater.from(context).inflate(2131558715, this)
            // Every ID is checked, including views that are never kept, so a layout missing any of
            // them fails at construction rather than later when binding.
            requireChild<Barrier>(2131361895)
            requireChild<TextView>(2131362319)
            requireChild<Guideline>(2131362380)
            requireChild<Guideline>(2131362382)
            val tvProductBox = requireChild<TextView>(2131362786)
            requireChild<TextView>(2131362787)
            val tvProductCertificate = requireChild<TextView>(2131362795)
            requireChild<TextView>(2131362796)
            val tvProductCondition = requireChild<TextView>(2131362811)
            val tvProductName = requireChild<TextView>(2131362880)
            requireChild<TextView>(2131362881)
            val tvMinOfferPrice = requireChild<TextView>(2131362901)
            val tvMinOfferPriceCaption = requireChild<TextView>(2131362902)
            val tvReceiptType = requireChild<TextView>(2131362977)
            requireChild<TextView>(2131362978)
            val tvCategory = requireChild<TextView>(2131362997)
            val tvBrand = requireChild<TextView>(2131363005)
            val tvTakeBackPrice = requireChild<TextView>(2131363021)
            val tvTakeBackPriceCaption = requireChild<TextView>(2131363022)
            val tvYearOfPurchase = requireChild<TextView>(2131363058)
            requireChild<TextView>(2131363059)
            requireChild<LinearLayout>(2131363083)
            requireChild<LinearLayout>(2131363100)
            val viewPublishPrice = requireChild<ConstraintLayout>(2131363120)
            requireChild<LinearLayout>(2131363125)
            requireChild<LinearLayout>(2131363127)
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
            LayoutInflater.from(context).inflate(2131558710, this)
            requireChild<Barrier>(2131361890)
            requireChild<TextView>(2131362319)
            requireChild<Guideline>(2131362380)
            requireChild<Guideline>(2131362382)
            val tvProductBox = requireChild<TextView>(2131362786)
            requireChild<TextView>(2131362787)
            val tvProductCondition = requireChild<TextView>(2131362811)
            val tvProductName = requireChild<TextView>(2131362880)
            requireChild<TextView>(2131362881)
            val tvMinOfferPrice = requireChild<TextView>(2131362901)
            val tvMinOfferPriceCaption = requireChild<TextView>(2131362902)
            val tvReceiptType = requireChild<TextView>(2131362977)
            requireChild<TextView>(2131362978)
            val tvCategory = requireChild<TextView>(2131362997)
            val tvBrand = requireChild<TextView>(2131363005)
            val tvSubType = requireChild<TextView>(2131363009)
            requireChild<TextView>(2131363010)
            val tvTakeBackPrice = requireChild<TextView>(2131363021)
            val tvTakeBackPriceCaption = requireChild<TextView>(2131363022)
            requireChild<LinearLayout>(2131363083)
            requireChild<LinearLayout>(2131363100)
            val viewPublishPrice = requireChild<ConstraintLayout>(2131363120)
            requireChild<LinearLayout>(2131363125)
            requireChild<LinearLayout>(2131363127)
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
     * Throws NullPointerException with the resource name of the missing ID, so a layout mismatch
     * names the view that is absent.
     */
    private fun <T : View> requireChild(id: Int): T =
        findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun bindPublishItem(item: PublishItemModel, confidential: Boolean) {
        when (kind) {
            0 -> {
                val p = binding as ConsignmentItemBinding2
                p.tvProductName.text = safeText(item.description)
                p.tvBrand.text = safeText(item.location.displayText)
                if (confidential) {
                    p.viewPublishPrice.hide()
                } else {
                    p.viewPublishPrice.show()
                }
                p.tvCategory.text = safeText(item.size)
                // A null isNew is treated the same as false.
                val status = if (item.isNew == true)
                    p.root.context.getString(2132017593)
                else p.root.context.getString(2132017756)

                val cond = item.conditionDetails
                // Null or empty details give just the status; otherwise the two parts are joined
                // with a middle dot, as in "<status> · <details>".
                val conditionText = if (cond.isNullOrEmpty())
                    status
                else "$status · ${item.conditionDetails}"

                p.tvProductCondition.text = conditionText
                // A null hasBox gets its own string, so an unknown answer is not shown as "no".
                val hasProof = when (item.hasBox) {
                    null -> p.root.context.getString(2132017588)
                    true -> p.root.context.getString(2132017799)
                    false -> p.root.context.getString(2132017596)
                }

                p.tvProductBox.text = hasProof

                val txOptions = describeReceipt(p.root.context, item)
                p.tvReceiptType.text = txOptions
                p.tvSubType.text = safeText(item.subType)
            }

            else -> {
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
                    b.root.context.getString(2132017593)
                else b.root.context.getString(2132017756)

                val cond = item.conditionDetails
                val conditionText = if (cond.isNullOrEmpty())
                    status
                else "$status · ${item.conditionDetails}"

                b.tvProductCondition.text = conditionText
                val hasProof = when (item.hasBox) {
                    null -> b.root.context.getString(2132017588)
                    true -> b.root.context.getString(2132017799)
                    false -> b.root.context.getString(2132017596)
                }

                b.tvProductBox.text = hasProof
                b.tvYearOfPurchase.text = safeText(item.yearStamp)

                val txOptions = describeReceipt(b.root.context, item)
                b.tvReceiptType.text = txOptions
                // Unlike hasBox, a null hasCertificate falls into the false case. It reuses the
                // strings from the true and false box cases.
                val hasCertificate = if (item.hasCertificate == true)
                    b.root.context.getString(2132017799)
                else b.root.context.getString(2132017596)
                b.tvProductCertificate.text = hasCertificate
            }
        }
    }

    override fun bindConsignmentPrices(item: ConsignmentItemModel) {
        when (kind) {
            0 -> {
                val b = binding as ConsignmentItemBinding2
                val currency = currencyText(item.currency)
                // A missing fee or minimum offer counts as 0.0. For example, takeBackPrice 100.0
                // with a null fee shows 100.0, and with a fee of 15.0 it shows 115.0. A null
                // minOfferPrice with a fee of 15.0 gives a minimum offer of 15.0.
                val feeFixedPrice = item.consignmentFee ?: 0.0
                val feeMinPrice = item.minOfferPrice ?: 0.0
                val consignmentTakeBackFee = item.takeBackPrice + feeFixedPrice
                val consignmentMinOfferFee = feeMinPrice + feeFixedPrice

                // A null inventory is not E_CONSIGNMENT, so the take-back price is shown in that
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
                // The minimum offer needs both the isMinOfferPrice flag and a type other than
                // E_CONSIGNMENT. E_CONSIGNMENT items therefore show neither price.
                if (item.isMinOfferPrice && item.inventory?.type != ConsignmentType.E_CONSIGNMENT
                ) {
                    b.tvMinOfferPrice.text =
                        PriceFormatter.format(currency, consignmentMinOfferFee)
                    b.tvMinOfferPriceCaption.show()
                    b.tvMinOfferPrice.show()
                    // viewPublishPrice is shown in both branches, so calling this after
                    // bindPublishItem re-shows a price block that was hidden for a confidential
                    // item.
                    b.viewPublishPrice.show()
                } else {
                    b.tvMinOfferPriceCaption.hide()
                    b.tvMinOfferPrice.hide()
                    b.viewPublishPrice.show()
                }
            }

            else -> {
                val b = binding as ConsignmentItemYearBinding
                val currency = currencyText(item.currency)
                val feeFixedPrice = item.consignmentFee ?: 0.0
                val feeMinPrice = item.minOfferPrice ?: 0.0
                val consignmentTakeBackFee = item.takeBackPrice + feeFixedPrice
                val consignmentMinOfferFee = feeMinPrice + feeFixedPrice

                // Same rules as the kind 0 branch. Null inventory shows the take-back price, and
                // E_CONSIGNMENT hides both prices.
                if (item.inventory?.type != ConsignmentType.E_CONSIGNMENT) {
                    b.tvTakeBackPrice.text =
                        PriceFormatter.format(currency, consignmentTakeBackFee)
                    b.tvTakeBackPrice.show()
                    b.tvTakeBackPriceCaption.show()
                } else {
                    b.tvTakeBackPrice.hide()
                    b.tvTakeBackPriceCaption.hide()
                }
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
                    // As in the kind 0 branch, this always shows viewPublishPrice, whatever
                    // bindPublishItem set for confidential items.
                    b.viewPublishPrice.show()
                }
            }
        }
    }
}
