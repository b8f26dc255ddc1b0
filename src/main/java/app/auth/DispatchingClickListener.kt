/*
 * Routes view clicks to one of ten behaviours picked by the kind number, so one listener class
 * serves many screens. Each branch casts owner and payload to the types it expects and then acts
 * on them: it may resend the reset e-mail, forward a list item to an adapter callback, expand or
 * collapse rows, open the dialer, place a tooltip or open a date picker. Each kind needs its own
 * owner and payload types, and a mismatched pair fails the cast with ClassCastException on click.
 */
package app.auth

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.R
import app.cart.ui.OrderItemAdapter
import com.tortalin.android.core.domain.base.entity.Result
import app.databinding.CollectionOptionBinding
import app.databinding.FragmentConsignmentBinding
import app.faq.FaqAdapter
import app.listing.SoldItemAdapter
import app.offers.list.OfferListAdapter
import app.profile.ProfileAdapter
import app.ui.utils.DatePickerHelper.showDatePicker
import extensions.hide
import extensions.show
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.BankTransferInstructionActivity
import com.tortalin.firstluxury.presentation.features.consignment.ConsignFragment
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.DatePickHandler
import com.tortalin.firstluxury.presentation.features.login.SendEmailSuccessActivity
import kotlinx.coroutines.launch

// kind selects which click handler runs
class DispatchingClickListener(val kind: Int, val owner: Any, val payload: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = owner as SendEmailSuccessActivity
                val viewModel = activity.viewModel
                val email = payload as String?
                if (email != null) {
                    // Loading is published before the coroutine starts so observers see progress
                    // at once; the launched call then replaces it with the repository's result.
                    viewModel.result.value = Result.Loading(null)
                    viewModel.viewModelScope.launch {
                        viewModel.result.value = viewModel.repository(viewModel.viewModelScope, email)
                    }
                }
            }
            1 -> run {
                val adapter = owner as ProfileAdapter
                val holder = payload as ProfileAdapter.ViewHolder
                // Item positions are offset by one
                adapter.onItemClick?.invoke(adapter.items.getOrNull(holder.absoluteAdapterPosition - 1) ?: return@run)
            }
            2 -> run {
                val adapter = owner as SoldItemAdapter
                val item = payload as PublishItemModel
                adapter.onItemClick(item)
            }
            3 -> run {
                val adapter = owner as OfferListAdapter
                val holder = payload as OfferListAdapter.ViewHolder
                // A stale position such as NO_POSITION (-1) while the row is being removed makes
                // getOrNull return null and ends the branch.
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition) ?: return@run
                // Only rejected or failed offers forward the click; taps on offers with any other
                // status are ignored.
                if (item.status == OfferStatus.REJECTED || item.status == OfferStatus.FAILED) {
                    adapter.onItemClick?.invoke(item)
                }
            }
            4 -> run {
                val adapter = owner as FaqAdapter
                val holder = payload as FaqAdapter.ViewHolder
                val position = holder.bindingAdapterPosition
                val item = adapter.items.getOrNull(position) ?: return@run

                // Tapping an open row only collapses it; expandedPosition keeps its old value and
                // onItemExpanded is not called.
                if (item.isExpanded) {
                    item.isExpanded = false
                    adapter.notifyItemChanged(position)
                } else {
                    item.isExpanded = true
                    adapter.notifyItemChanged(position)

                    // Collapse another expanded item
                    if (adapter.expandedPosition != position) {
                        // Example: expandedPosition is 2 and row 5 is tapped, so row 5 opens, row
                        // 2 closes, expandedPosition becomes 5 and onItemExpanded(5) runs. If
                        // expandedPosition is out of range, getOrNull skips the collapse.
                        val previousItem = adapter.items.getOrNull(adapter.expandedPosition)
                        if (previousItem != null) {
                            previousItem.isExpanded = false
                            adapter.notifyItemChanged(adapter.expandedPosition)
                        }
                        adapter.expandedPosition = position
                    }

                    adapter.onItemExpanded?.invoke(position)
                }
            }
            // owner is the removal callback itself; the cast to a function type checks only that
            // it is a one-argument function, so a wrong parameter type fails only when it is
            // invoked.
            5 -> run { val onRemoveItemClicked = owner as ((CartItemModel) -> Unit); val item = payload as CartItemModel; onRemoveItemClicked(item) }
            6 -> run {
                val vh = owner as OrderItemAdapter.ViewHolder
                val adapter = payload as OrderItemAdapter
                val binding = vh.binding
                val container = binding.rvCheckoutItem
                val titleText = binding.tvItemCount
                val actionContainer = binding.viewTotal
                val divider = binding.divider
                val context = binding.root.context

                // The visibility of the item list is the toggle state, so a visible list means
                // this click closes the section.
                val isExpanded = container.isVisible

                if (isExpanded) {
                    divider.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.arrow_up),
                        null
                    )
                    divider.text = context.getString(R.string.view_less)
                    container.hide()
                    titleText.hide()
                    actionContainer.hide()
                } else {
                    divider.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_arrow_down),
                        null
                    )
                    divider.text = context.getString(R.string.view_details)
                    container.show()
                    titleText.show()
                    // The total row comes back only when the adapter has a total; a null total
                    // keeps it GONE.
                    actionContainer.visibility = if (adapter.total == null) View.GONE else View.VISIBLE
                }
            }
            7 -> run {
                val activity = owner as BankTransferInstructionActivity
                val phone = payload as String
                val call = Intent(Intent.ACTION_DIAL)
                call.data = "tel:$phone".toUri()
                // ACTION_DIAL only fills in the number in a dialer without placing the call, and
                // the chooser with a null title lets the user pick the dialer app.
                val callIntent = Intent.createChooser(call, null)
                activity.startActivity(callIntent)
            }
            8 -> run {
                val binding = owner as FragmentConsignmentBinding
                val fragment = payload as ConsignFragment
                // The clicked view serves as the tooltip anchor, and pendingCount is read at click
                // time rather than when the listener was created.
                binding.consignHeader.positionTooltip(view, fragment.pendingCount)
            }
            else -> run {
                // Every kind not matched above, including negative numbers and values above 8,
                // lands here.
                val activity = owner as CollectionMethodActivity
                val binding = payload as CollectionOptionBinding
                showDatePicker(activity, DatePickHandler(binding, activity))
            }
        }
    }
}
