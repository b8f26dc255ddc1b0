/*
 * Shows a paged list of purchase orders for the statuses passed in the arguments. Results come
 * from the view model's LiveData and are rendered through OrderListAdapter. Pending-payment orders
 * whose payment deadline has passed are dropped before display. A scroll listener asks the pager
 * for the next page, and a tap on an order routes to a screen chosen by its status.
 */
package app.purchase

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher2
import logging.Logger
import com.tortalin.android.core.domain.base.entity.Result
import org.koin.core.parameter.parametersOf
import app.ui.common.BindingFragment
import extensions.collect
import extensions.hide
import extensions.show
import app.ui.utils.FailureHandler
import app.ui.utils.startFragment
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.FragmentPurchaseListBinding
import com.tortalin.firstluxury.domain.model.OrderStatus
import com.tortalin.firstluxury.domain.model.OrderType
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.BankTransferInstructionActivity
import com.tortalin.firstluxury.presentation.features.me.purchase.ReceiptActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchaseListFragment :
	BindingFragment<FragmentPurchaseListBinding>(FragmentPurchaseListBinding::inflate) {

	private val viewModel: PurchaseListViewModel by viewModel {
		parametersOf(
			arguments?.getParcelableArrayList<OrderStatus>("PURCHASE_STATUS")
		)
	}

	/**
	 * Clicks are routed by status and then by detail; statuses not named here are ignored.
	 */
	private val adapter = OrderListAdapter {
		when (it.status) {
			OrderStatus.PENDING_PAYMENT -> {
				// Only bank-transfer orders navigate; pending orders with any other payment method
				// do nothing on tap.
				if (it.paymentMethod == PaymentMethodType.BANK_TRANSFER) {
					Logger.log("navigate BankTransfer >>> ${it.receiptNumber}")
					requireActivity().let { activity ->
						startActivity(Intent(activity, BankTransferInstructionActivity::class.java).apply {
							putExtra("_order", it)
						})
					}
				}
			}
			OrderStatus.PAID,
			OrderStatus.PENDING_DELIVERY,
			OrderStatus.SHIPPED -> {
				// An e-invoice with a non-blank form URL opens in the Google Docs embedded viewer;
				// everything else falls through to the receipt screen.
				if (it.type == OrderType.E_INVOICE && !it.formUrl.isNullOrBlank()) {
					val url = it.formUrl
					val googleIntent = Intent(Intent.ACTION_VIEW)
					googleIntent.data =
						Uri.parse(String.format("https://docs.google.com/gview?embedded=true&url=%s", url))
					// A null chooser title still lets the user pick which app opens the link.
					val chooser = Intent.createChooser(googleIntent, null)
					startActivity(chooser)
				} else {
					Logger.log("navigate Receipt >>> ${it.receiptNumber}")
					startFragment(
						this@PurchaseListFragment,
						mapOf("ORDER" to it),
						ReceiptActivity::class
					)
				}
			}
			else -> Unit
		}
	}

	private val navigator: FailureHandler by inject()

	override fun onDestroyView() {
		// Removes the load-more listener added in onViewCreated before the base teardown runs.
		binding.recyclerView.clearOnScrollListeners()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(binding.recyclerView) {
			adapter = this@PurchaseListFragment.adapter
			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					// Loads only once scrolling has settled with no room left to scroll down, so a
					// single fling to the bottom asks for one page.
					if (!canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
						viewModel.viewModelScope.launch { viewModel.pager.loadNextPage() }
					}
				}
			})
		}

		binding.actionButton.setOnClickListener(
			ClickDispatcher2(this, 11)
		)

		// List equality means this matches only a filter of exactly SHIPPED; a filter such as
		// SHIPPED plus PAID gets the general title.
		if (viewModel.status == listOf(OrderStatus.SHIPPED)) {
			binding.tvTitle.text = getString(R.string.tab__receivec_my_purchase)
		}
		else {
			binding.tvTitle.text = getString(R.string.tab_my_purchase)
		}

		collect(viewModel.pagedItems) { e ->
			when (e) {
				is Result.Loading -> {
					// The bottom loader appears only when items are already shown, so the first
					// load, with no data yet, keeps it hidden.
					binding.bottomLoader.visibility = if (e.data.isNullOrEmpty()) View.GONE else View.VISIBLE
					Unit
				}
				is Result.Success -> {
					val state =
						e.data?.let {
							val timeZone = TimeZone.getTimeZone("UTC")
							// The pattern covers just the first 19 characters, and parse(String)
							// ignores trailing text, so any fractional seconds or zone suffix left
							// after take(21) are skipped.
							val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
							dateFormat.timeZone = timeZone
							it.mapNotNull { it ->
								val expireDate = if (!it.paymentExpireAt.isNullOrEmpty()) {
									val expireAt = it.paymentExpireAt!!.take(21)
									dateFormat.parse(expireAt)
									// The formatter's calendar holds the instant just parsed; it
									// is one shared object, so its millis are read at once, before
									// the next order is parsed.
									dateFormat.calendar
								}
								else {
									// With no expiry, the expiry time is taken before the later
									// "now", so the difference is at most zero and such
									// pending-payment orders are dropped.
									Calendar.getInstance()
								}
								val expiredAt = expireDate.timeInMillis
								val now = Calendar.getInstance().timeInMillis
								// Only pending-payment orders are filtered; an order with any
								// other status is kept whatever its expiry.
								if (it.status == OrderStatus.PENDING_PAYMENT && (expiredAt - now) <= 0) {
									null
								}
								else it
							}
						}
					adapter.submitList(state.orEmpty())
					// A null result or one emptied by the filter shows the empty view.
					if (!state.isNullOrEmpty()) binding.viewEmptyView.hide()
					else binding.viewEmptyView.show()
					binding.bottomLoader.hide()
				}
				is Result.Failure -> {
					navigator.handleFailure(requireActivity(), e)
					binding.bottomLoader.hide()
				}
			}
		}
	}

}
