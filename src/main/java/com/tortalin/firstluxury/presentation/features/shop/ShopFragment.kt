/*
 * Drives the shop home screen. It asks ShopViewModel to load data on every resume and on
 * swipe-to-refresh, and it rebuilds the recycler's ConcatAdapter from the homeItems result each
 * time that succeeds. A second observer filters the pending-payment orders and drives the
 * pending-payment card, either with a plural count or with a single ShopCountdownTimer held in
 * countDownTimer. That timer is cancelled before any replacement and when the view is destroyed.
 * Store-country and currency values fill the store selector, whose taps open selector dialogs that
 * report choices back through handler objects.
 */
package com.tortalin.firstluxury.presentation.features.shop

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import app.click.ClickDispatcher2
import app.ui.common.BindingFragment
import com.tortalin.firstluxury.R
import app.databinding.FragmentShopBinding
import com.tortalin.firstluxury.domain.model.OrderStatus
import com.tortalin.firstluxury.presentation.features.aboutUs.FAQActivity
import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity
import extensions.hide
import extensions.observeLiveData
import extensions.show
import helpers.dpToPx
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.tortalin.android.core.domain.base.entity.Result
import selector.CurrencySelectorFragment
import selector.StoreCountrySelectorFragment
import O2.ShopCountdownTimer
import O2.ShopSectionAdapter2 as ShopHeaderAdapter
import O2.ShopMenuAdapter
import O2.ShopSectionAdapter
import O2.ShopViewModel
import app.ui.utils.FailureHandler
import app.ui.utils.startFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Fragment representing the first screen of shop.
 */
class ShopFragment : BindingFragment<FragmentShopBinding>(FragmentShopBinding::inflate) {
    /**
     * Public so that PreferredCurrencyHandler can reach the view model and its scope through the
     * fragment.
     */
    val viewModel: ShopViewModel by viewModel()

    /**
     * Created once per view in onViewCreated and appended as the last section of every adapter
     * rebuilt on success.
     */
    private lateinit var footerAdapter: ShopMenuAdapter
    /**
     * Replaced with a fresh instance on every successful load, so sections from an earlier load
     * never pile up.
     */
    private var adapter: ConcatAdapter? = null
    /**
     * At most one timer is kept: it is cancelled before a new one is stored, when several orders
     * are shown, when the single order has no deadline, and in onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null

    private val errorHandler by inject<FailureHandler>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks once the view is gone, since the timer was started for this
        // fragment's view.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only the first, so returning to the tab refreshes the
        // sections and pending orders.
        viewModel.loadHomeData()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The tapped gender is passed to SearchResultActivity under the key "g".
        footerAdapter =
            ShopMenuAdapter { gender ->
                startFragment(
                    this@ShopFragment,
                    mapOf("g" to gender),
                    SearchResultActivity::class
                )
            }
        footerAdapter.onEmptyClick =
            {
                startFragment(this, null, FAQActivity::class)
            }

        // Loading shows the overlay, Success rebuilds the list, and Failure hides the overlay and
        // hands the error to errorHandler; any other result is ignored.
        observeLiveData(viewModel.homeItems) { result ->
            when (result) {
                is Result.Loading -> binding.frameContainer.root.show()
                is Result.Success -> {
                    adapter = ConcatAdapter()
                    binding.frameContainer.root.hide()
                    adapter?.addAdapter(
                        ShopHeaderAdapter().apply {
                            onPrimaryClick = OpenSearchAction(this@ShopFragment)
                            onSecondaryClick = OpenAboutUsAction(this@ShopFragment)
                        }
                    )

                    // Sections keep the order of the returned list, between the header first and
                    // the footer last; a section with no items adds no adapter.
                    result.data!!.forEach { model ->
                        if (model.items.isNotEmpty()) {
                            adapter?.addAdapter(
                                ShopSectionAdapter(
                                    model.heading,
                                    model.query,
                                    model.items,
                                    OpenItemDetailsAction(this@ShopFragment),
                                    FilterDealItemsAction(this@ShopFragment),
                                    OpenSearchResultAction(this@ShopFragment)
                                )
                            )
                        }
                    }

                    adapter?.addAdapter(footerAdapter)

                    binding.shopRecycler.adapter = adapter
                    // Ends the swipe spinner whether the load came from a pull or from onResume.
                    binding.swipeRefresh.isRefreshing = false
                }
                is Result.Failure -> {
                    binding.frameContainer.root.hide()
                    errorHandler.handleFailure(requireActivity(), result)
                    binding.swipeRefresh.isRefreshing = false
                }
                else -> {
                }
            }
        }

        observeLiveData(viewModel.pendingPaymentResult) { result ->
            when (result) {
                is Result.Success -> {
                    result.data?.apply {
                        // Only orders still awaiting payment whose deadline has not passed
                        val orders =
                            this.filter { order ->
                                order.paymentExpireAt?.let {
                                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                                        timeZone = TimeZone.getTimeZone("UTC")
                                    }
                                    // The return value of parse is unused; the instant is read
                                    // back from the formatter's calendar, which parse fills in,
                                    // using UTC.
                                    sdf.parse(it)
                                    val unixTime = sdf.calendar.timeInMillis
                                    val now = Calendar.getInstance()
                                    val difference = unixTime - now.timeInMillis
                                    // A deadline equal to now counts as passed. For example, a
                                    // deadline of 10:00:00 UTC checked at 09:59:30 gives 30000 ms,
                                    // so the order is kept.
                                    val datePassed = difference <= 0
                                    order.status == OrderStatus.PENDING_PAYMENT && !datePassed
                                } ?: run {
                                    // A pending order without a deadline is always kept, because
                                    // it cannot expire.
                                    order.status == OrderStatus.PENDING_PAYMENT
                                }
                            }

                        if (orders.isEmpty()) {
                            setPendingPaymentVisible(false)
                        } else {
                            // With several orders no countdown is shown, only the count. For
                            // example, three orders fill the plural text with "3".
                            if (orders.count() > 1) {
                                countDownTimer?.cancel()
                                binding.pendingPaymentText.text =
                                    getString(
                                        R.string.pending_payment_text_plural,
                                        orders.count().toString()
                                    )
                            } else {
                                orders.first().paymentExpireAt?.let {
                                    // Only the first 21 characters are parsed, and the pattern
                                    // reads just the leading date and time part.
                                    val expire = it.take(21)
                                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                                        timeZone = TimeZone.getTimeZone("UTC")
                                    }
                                    sdf.parse(expire)
                                    val unixTime = sdf.calendar.timeInMillis
                                    countDownTimer?.cancel()

                                    val unixTimeNow = Calendar.getInstance()
                                    val difference =
                                        (unixTime - unixTimeNow.timeInMillis)
                                    // The timer runs for the remaining milliseconds until the
                                    // single order's deadline.
                                    countDownTimer = ShopCountdownTimer(difference, this@ShopFragment)
                                        .start()
                                } ?: run {
                                    countDownTimer?.cancel()
                                    setPendingPaymentVisible(false)
                                }
                            }
                            // The card shows for several orders or for one order with a deadline,
                            // so a single order without a deadline keeps it hidden, matching the
                            // branch above.
                            setPendingPaymentVisible(orders.count() > 1 || orders.first().paymentExpireAt != null)
                        }
                    }
                }
                is Result.Failure -> {
                    setPendingPaymentVisible(false)
                    errorHandler.handleFailure(requireActivity(), result)
                }

                else -> {
                }
            }
        }

        observeLiveData(viewModel.storeCountry) {
            it?.let {
                binding.selectStore.country = it.countryName
            } ?: run {
                // A null store country shows the global warehouse label instead of a country name.
                binding.selectStore.country = getString(R.string.global_warehouse_text)
            }
        }
        observeLiveData(viewModel.currencyCode) {
            // A null currency leaves the previously shown code in place.
            it?.let {
                binding.selectStore.currency = it
            }
        }

        // Tapping the card opens My purchases over the Me tab, where the pending order can be paid.
        binding.cvPendingPayment.setOnClickListener(ClickDispatcher2(this, 16))

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.swipe_refresh_color)
        )
        // Uses the same load as onResume, and the homeItems observer clears the refreshing state.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadHomeData()
        }

        binding.selectStore.onCurrencyClicked = {
            val currentCode = viewModel.currencyCode.value
            val dialog =
                CurrencySelectorFragment(QueryChangeHandler(this)).apply {
                    arguments =
                        Bundle().apply {
                            // The current currency code, possibly null, is passed under
                            // "_currency_code" for the dialog to read.
                            putString("_currency_code", currentCode)
                        }
                }
            dialog.show(
                parentFragmentManager,
                CurrencySelectorFragment::class.java.simpleName
            )
        }

        binding.selectStore.onCountryClicked = {
            val currentCode = viewModel.storeCountry.value?.countryCode
            val dialog =
                StoreCountrySelectorFragment(PreferredCurrencyHandler(this@ShopFragment)).apply {
                    arguments =
                        Bundle().apply {
                            // The current country code, or null when no store country is set, is
                            // passed under "_country_code".
                            putString("_country_code", currentCode)
                        }
                }
            dialog.show(
                parentFragmentManager,
                StoreCountrySelectorFragment::class.java.simpleName
            )
        }
    }

    /**
     * Keeps the card's visibility and the store selector's bottom margin in step: 95 dp while the
     * card is shown, 30 dp otherwise.
     */
    fun setPendingPaymentVisible(isVisible: Boolean) {
        binding.cvPendingPayment.isVisible = isVisible
        // The cast requires the selector's parent to be a CoordinatorLayout, and it throws
        // otherwise.
        val params = binding.selectStore.layoutParams as CoordinatorLayout.LayoutParams
        params.bottomMargin = if (isVisible) 95.dpToPx() else 30.dpToPx()
        // The params are assigned back so that the changed margin is applied to the layout.
        binding.selectStore.layoutParams = params
    }
}
