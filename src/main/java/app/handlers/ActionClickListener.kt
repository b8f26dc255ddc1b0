/*
 * Routes clicks from many screens through one View.OnClickListener: the integer action picks a
 * branch, which casts owner to the type it expects and calls into it. The branches start checkout,
 * place a tooltip, run dialog callbacks before dismissing, step back in navigation, reopen the
 * main screen on the cart tab, or invoke a supplied function. Each action code must be paired with
 * an owner of the matching type, or the click throws ClassCastException. Any code outside 0 to 12
 * needs an ActionAdapter owner.
 */
package app.handlers

import z2.ActionAdapter
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.cart.CartFragment
import com.tortalin.firstluxury.presentation.features.cart.checkout.CheckoutActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.payment_method.SelectPaymentMethodActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.CheckoutFailedActivity
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemCategoryFragment
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemFillDetailsFragment
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemReceiptFragment
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemSellingPriceFragment
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountDoneActivity
import S1.ConsignmentItemDetailsTooltipsBinding as TooltipBinding
import app.cart.ui.DialogConfirmPaymentFragment
import app.ui.utils.CurrencyRegistry
import com.tortalin.android.core.domain.base.entity.Result
import app.consignment.ui.SelectPhotoBottomSheet

/**
 * owner is held as Any and cast only inside onClick, so one class serves every screen; action is
 * fixed at construction and decides every click.
 */
class ActionClickListener(
    val owner: Any,
    val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = owner as MainActivity
                // Only the write matters here; the event carries null rather than a payload.
                activity.viewModel.fetchCart.value = null
            }
            1 -> {
                val fragment = owner as CartFragment

                fragment.viewModel.priceResult.let {
                    // Checkout opens only once prices have loaded successfully; while loading,
                    // after a failure, or with no value yet, the click does nothing.
                    if (it.value != null && it.value is Result.Success<*>) {
                        val context = fragment.requireContext()
                        val selectedItems = fragment.cartStore.selectedItems
                        // Fall back to the registry's currency when no price has been loaded
                        val currency = fragment.viewModel.priceResult.value?.data?.currency
                            ?: CurrencyRegistry.currency.code
                        val intent = Intent(context, CheckoutActivity::class.java)
                        // Selected item ids go as a long array under "_selected_items". The
                        // currency goes under "_currency".
                        intent.putExtra("_selected_items", selectedItems.toLongArray())
                        intent.putExtra("_currency", currency)
                        fragment.startActivity(intent)
                    }
                }
            }
            2 -> {
                val tooltip = owner as TooltipBinding
                // view is forced non-null, so calling onClick(null) with this action throws; the
                // tooltip is placed relative to the clicked view.
                tooltip.tooltips.positionTooltip(view!!)
            }
            3 -> {
                val dialog = owner as DialogConfirmPaymentFragment
                // The confirm callback runs before dismiss, while the dialog is still attached.
                dialog.onConfirm()
                dialog.dismiss()
            }
            4 -> {
                val activity = owner as SelectPaymentMethodActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            5 -> {
                val activity = owner as CheckoutFailedActivity
                val intent = Intent(activity, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops every activity in the current task, so
                // MainActivity becomes the only screen, and the SELECT_TAB extra chooses the cart
                // tab; finish then closes this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("SELECT_TAB", "SELECTED_CART")
                activity.startActivity(intent)
                activity.finish()
            }
            6 -> {
                val fragment = owner as ItemCategoryFragment
                fragment.selectCategoryAndNavigate()
            }
            7 -> {
                val fragment = owner as ItemFillDetailsFragment
                fragment.findNavController().navigateUp()
            }
            8 -> {
                val fragment = owner as ItemReceiptFragment
                fragment.findNavController().navigateUp()
            }
            9 -> {
                val fragment = owner as ItemSellingPriceFragment
                fragment.findNavController().navigateUp()
            }
            10 -> {
                val dialog = owner as SelectPhotoBottomSheet
                dialog.listener.onOpenCamera()
                dialog.dismiss()
            }
            11 -> {
                // owner must be a Pair whose second element is a no-argument function; its first
                // element is not read here.
                owner as Pair<*, *>
                (owner.second as () -> Unit).invoke()
            }
            12 -> {
                val activity = owner as CreateAccountDoneActivity
                val button = activity.getBinding()
                // The button is disabled before the consign screen opens and the activity
                // finishes, so it takes no further clicks meanwhile.
                button.button.isEnabled = false
                activity.openConsignScreen()
                activity.finish()
            }
            else -> {
                // Every other action value, including negatives, falls through to an ActionAdapter
                // owner.
                owner as ActionAdapter
                owner.onClick()
            }
        }
    }
}
