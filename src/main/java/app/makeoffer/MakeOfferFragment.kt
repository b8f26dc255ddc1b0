/*
 * Shows a bottom sheet where the user types an offer for the item passed under the "ITEM"
 * argument. Each parsed keystroke goes to MakeOfferViewModel. The sheet observes its LiveData to
 * show the converted minimum and approximate price, to enable submit only at or above the minimum,
 * and to toggle the exchange views. Submit hands the normalized text to the price callback.
 */
package app.makeoffer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.R
import app.databinding.BottomSheetMakeOfferBinding
import app.publish.MakeOfferConfirmListener
import app.support.toCurrency
import app.ui.common.BindingBottomSheetDialogFragment
import app.ui.utils.CurrencyRegistry
import app.ui.utils.PhoneInputFilters
import app.util.TextWatcherCallback
import extensions.observe
import app.utils.format
import app.utils.normalizePrice
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The host argument is used only when the fragment is built in code. Otherwise the lazy property
 * falls back to a listener made from the activity, which must then be a
 * PublishItemDetailsActivity.
 */
class MakeOfferFragment(host: MakeOfferConfirmListener? = null) :
    BindingBottomSheetDialogFragment<BottomSheetMakeOfferBinding>(MakeOfferBindingInflater.inflater) {

    /**
     * This compiles only because MakeOfferConfirmListener is a PriceCallback, and the fragment
     * uses it only through that interface. A sheet that the fragment manager rebuilds (after a
     * rotation) has none passed in and makes it for its activity.
     */
    private val host: PriceCallback by lazy { host ?: MakeOfferConfirmListener(requireActivity() as PublishItemDetailsActivity) }

    private val viewModel: MakeOfferViewModel by viewModel {
        // Koin builds the view model with the item read from the arguments, so the fragment must
        // be created with that argument set.
        parametersOf(arguments?.getParcelable<PublishItemModel>("ITEM"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs before the view is inflated, so the keyboard pans the sheet rather than
        // resizing it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val item = viewModel.argItem

        binding.etOfferPrice.let { input ->
            PhoneInputFilters.applyPhoneLengthFilter(input, item.location.countryCode)
        }

        // Set min offer price label
        item.minOfferPriceWithFee?.let { minPrice ->
            val label = if (viewModel.needExchange.value == true) {
                getString(
                    R.string.min_offer_rur,
                    format(item.currency.toCurrency(), minPrice)
                )
            } else {
                format(item.currency.toCurrency(), minPrice)
            }
            binding.tvMinOfferPrice.text = label
        }

        // Handle text input (with debounce and async exchange)
        binding.etOfferPrice.addTextChangedListener(
            TextWatcherCallback(
                binding.etOfferPrice,
                callback = { price: Long ->
                    viewModel.onOfferPriceChanged(price)
                }
            )
        )

        // This fills in only after the view model's exchange callback has divided the minimum by
        // the rate.
        observe(viewModel.minOfferOriginal) { money ->
            val txt = money?.let { format(currency = CurrencyRegistry.getCurrencySymbolForCountry(viewModel.argItem.location.countryCode), value = it) }
            binding.tvMinOfferPriceOriginal.text = getString(R.string.label_min_offer_price, txt)
        }

        observe(viewModel.approximatePrice) { money ->
            val txt = money?.let { format(currency = CurrencyRegistry.getCurrencySymbolForCountry(viewModel.argItem.location.countryCode), value = it) }
            binding.tvApproximatePrice.text = getString(R.string.min_offer_rur, txt)

            // The minimum is taken in the same currency as approximatePrice: the converted minimum
            // when exchanging, the item's own minimum with fee otherwise.
            val minPrice = if (viewModel.needExchange.value == true) {
                viewModel.minOfferOriginal.value
            } else {
                viewModel.argItem.minOfferPriceWithFee
            }

            // A null price gives false, and so does a missing minimum, which is replaced by
            // Double.MAX_VALUE. Example: minimum 100.0 and approximate 99.5 give false, so submit
            // stays disabled.
            val isMoreThanMin = money?.let { it >= (minPrice ?: Double.MAX_VALUE) } ?: false
            binding.btnSubmit.isEnabled = isMoreThanMin

            // An empty field hides the error even though submit stays disabled, so the message
            // appears only once something is typed.
            if (binding.etOfferPrice.text.toString().isEmpty()) {
                binding.tvError.visibility = View.GONE
            } else {
                if (isMoreThanMin) {
                    binding.tvError.visibility = View.GONE
                } else {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = if (viewModel.needExchange.value == true) {
                        getString(R.string.error_approximate_price_more_than_original)
                    } else {
                        getString(R.string.error_approximate_price_more_than_min_offer)
                    }
                }
            }
        }

        observe(viewModel.needExchange) {
            // One visibility value is computed and applied to both exchange views.
            with(if (it == true) View.VISIBLE else View.GONE) {
                binding.tvMinOfferPriceOriginal.visibility = this
                binding.groupApproximate.visibility = this
            }
        }

        binding.btnSubmit.setOnClickListener {
            // The host gets the typed amount, both as normalized text and parsed to Double, not
            // the converted approximate price.
            val normalizePrice = binding.etOfferPrice.text.toString().normalizePrice()
            host.onPriceChanged(
                normalizePrice = normalizePrice,
                price = normalizePrice.toDouble()
            )
        }
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_FirstLux_BottomSheetDialog
    }
}
