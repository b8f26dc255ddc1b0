package app.consignment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MinOfferBinding
import app.ui.utils.CurrencyRegistry
import com.tortalin.firstluxury.domain.model.AddItemSummary
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel
import extensions.afterTextChanged

/**
 * The selling-price step's form: the take-back price (with what a buyer will pay for it) and,
 * when offers are taken, the lowest offer accepted. Every change lands in summary and is reported
 * to onChanged.
 */
class AddItemFragment(
    val summary: AddItemSummary,
    private val onChanged: () -> Unit,
    private val offersAllowed: Boolean,
    countryCode: String,
) : RecyclerView.Adapter<AddItemFragment.ItemState>() {

    /** The consignment rates the fee is taken from. */
    var rates: List<ConsignmentRateModel> = emptyList()

    val consignmentRate: List<ConsignmentRateModel> get() = rates

    /** The name the price change screen hands the rates over under. */
    var items: List<ConsignmentRateModel>
        get() = rates
        set(value) { rates = value }

    private val currency = CurrencyRegistry.getCurrencySymbolForCountry(countryCode)

    fun onSummaryChanged() = onChanged()

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemState {
        val binding = MinOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val state = ItemState(binding)
        val onTakeBack = TakeBackPriceHandler(this, currency, binding, state)
        binding.takeBackInput.afterTextChanged { onTakeBack(it.filter(Char::isDigit).toLongOrNull() ?: -1) }
        binding.cbMinOffer.setOnCheckedChangeListener { _, checked ->
            summary.isMinOfferPrice = checked
            binding.tilMinOffer.isVisible = checked
            onSummaryChanged()
            ItemState.refresh(state)
        }
        binding.minOfferInput.afterTextChanged {
            summary.minOfferPrice = it.filter(Char::isDigit).toDoubleOrNull()
            onSummaryChanged()
            ItemState.refresh(state)
        }
        return state
    }

    override fun onBindViewHolder(holder: ItemState, position: Int) {
        holder.binding.cbMinOffer.isVisible = offersAllowed
        holder.binding.tilMinOffer.isVisible = summary.isMinOfferPrice
    }

    class ItemState(val binding: MinOfferBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /** The error shows while the lowest offer asked for is not below the take-back price. */
            fun refresh(state: ItemState) {
                val summary = (state.bindingAdapter as? AddItemFragment)?.summary ?: return
                val minOffer = summary.minOfferPrice
                val takeBack = summary.takeBackPrice
                state.binding.tvMinOfferError.isVisible =
                    summary.isMinOfferPrice && minOffer != null && (takeBack == null || minOffer >= takeBack)
            }
        }
    }
}
