/*
 * Routes a view click to one of many screen actions, chosen by the integer type given at
 * construction, with target holding the object that action works on. Each branch casts target to
 * the class it expects, so a type paired with the wrong target fails at click time rather than at
 * construction. Many branches only forward to the target by invoking a stored callback, going
 * back, dismissing, or starting another screen. A few start coroutine work through a view model or
 * build an intent or a dialog. Any type outside 0 to 28 falls to the last branch, which expects a
 * FaqAdapter.
 */
package app.click

import android.content.Intent
import android.net.Uri
import android.view.View
import app.auth.SendEmailContinuation
import app.faq.FaqAdapter
import app.listing.ListingFragment
import app.purchase.PurchaseListFragment
import app.shipping.OverseasShippingFragment
import app.ui.common.AlertDialogFragment
import app.ui.utils.arrangeViewingAppointment
import app.ui.utils.startActivityAndMaybeFinish
import app.ui.utils.startFragment
import app.consignment.rates.ConsignmentRatesFragment
import app.consignment.rates.RatesViewModel as ConsignmentRatesViewModel
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.viewModelScope
import appointment.view.AppointmentDetailsSheet
import appointment.AppointmentOption
import appointment.view.SelectionDismissListener as CancelClickListener
import appointment.view.SelectionChangeListener
import appointment.view.SelectionConfirmListener
import appointment.view.ViewAppointmentFragment
import app.publish.DispatchLambda
import publish.PublishItemsAdapter as PublishHandler
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView
import com.tortalin.firstluxury.presentation.common.SelectStoreLocationView
import com.tortalin.firstluxury.presentation.common.item.ItemInfoView
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.aboutUs.AboutUsActivity
import com.tortalin.firstluxury.presentation.features.aboutUs.FAQActivity
import com.tortalin.firstluxury.presentation.features.item.gallery.GalleryActivity
import com.tortalin.firstluxury.presentation.features.login.ForgotPasswordActivity
import com.tortalin.firstluxury.presentation.features.login.ResetPasswordActivity
import com.tortalin.firstluxury.presentation.features.me.ProfileFragment
import com.tortalin.firstluxury.presentation.features.me.listing.MyListingActivity
import com.tortalin.firstluxury.presentation.features.me.offer.MyOfferActivity
import com.tortalin.firstluxury.presentation.features.me.purchase.MyPurchaseActivity
import com.tortalin.firstluxury.presentation.features.me.purchase.ReceiptActivity
import com.tortalin.firstluxury.presentation.features.me.settings.EditAccountActivity
import com.tortalin.firstluxury.presentation.features.me.settings.SettingsActivity
import com.tortalin.firstluxury.presentation.features.price_change.PriceChangeRequestActivity
import com.tortalin.firstluxury.presentation.features.shop.ShopFragment
import com.tortalin.firstluxury.presentation.features.timeline.TimeLineActivity
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawUnavailableActivity
import com.tortalin.android.core.domain.base.entity.Result
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.shipping.OverseasShippingFragment as ShippingCountryFragment
import app.shipping.CurrencyViewModel as ShippingCountryViewModel
import androidx.appcompat.app.AlertDialog
import O2.ShopMenuAdapter
import O2.ShopSectionAdapter2
import b2.ResetPasswordUseCase
import java.net.URLEncoder
import kotlinx.coroutines.launch

/**
 * target is typed Any? so one listener class can serve every screen; a null target fails the cast
 * in each branch except 2, whose nullable function type accepts null and then does nothing.
 */
class ClickDispatcher2(
    val target: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = target as GalleryActivity
                val binding = activity.binding
                // Moves to the next page by adding one to the current index; the index is not
                // checked against the page count here.
                binding.pager.setCurrentItem(activity.binding.pager.currentItem + 1)
            }
            1 -> {
                val handler = target as PublishHandler
                handler.clickAction.invoke()
            }
            2 -> {
                // The nullable cast lets a null target through, in which case the click has no
                // effect.
                val setSearchView = target as (() -> Unit)?
                if (setSearchView != null) {
                    setSearchView.invoke()
                    return
                }
            }
            3 -> {
                val activity = target as ForgotPasswordActivity
                val vm = activity.viewModel
                // Marks the send as loading first, then runs SendEmailContinuation in
                // viewModelScope, which ties the work to the view model and cancels it when the
                // view model is cleared.
                vm.sendResultState.postValue(Result.Loading(null))
                vm.viewModelScope.launch(
                    block = SendEmailContinuation(vm)
                )
            }
            4 -> {
                val activity = target as ResetPasswordActivity
                // Nothing happens unless the launching intent carries a token extra and submit is
                // enabled, so the click is inert until both hold.
                val token = activity.intent.getStringExtra("token")
                if (token != null) {
                    val vm = activity.viewModel
                    if (vm.mutableSubmitEnabled.value == true) {
                        // setValue updates at once and must run on the main thread, which holds
                        // inside a click handler; branch 3 posts instead.
                        vm.mutableResult.setValue(Result.Loading(null))
                        val scope = vm.viewModelScope
                        val params = ResetPasswordUseCase.Params(
                            token = token,
                            newPassword = vm.password
                        )
                        
                        // DispatchLambda with selector 2 is passed as the callback that receives
                        // the reset outcome from authRepository.
                        val action = DispatchLambda(vm, 2)
                        vm.authRepository(
                            scope = scope,
                            params = params,
                            callback = action
                        )
                    }
                }
            }
            5 -> {
                val fragment = target as ProfileFragment
                startFragment(fragment, null, MyOfferActivity::class)
            }
            6 -> {
                val fragment = target as ListingFragment
                val intent = Intent(fragment.requireActivity(), MainActivity::class.java).apply {
                    flags = 268468224
                    // SELECT_TAB tells MainActivity which tab to show; branch 11 builds the same
                    // intent with SELECTED_SHOP.
                    putExtra("SELECT_TAB", "SELECTED_CONSIGN")
                }
                fragment.startActivity(intent)
                // Finishing the host activity after the start removes it from the back stack, so
                // back from MainActivity does not return here.
                fragment.requireActivity().finish()
            }
            7 -> {
                val activity = target as MyListingActivity
                activity.onBackPressed()
            }
            8 -> {
                // Accepts any BottomSheetDialogFragment subclass, so several sheets can share this
                // type.
                val fragment = target as BottomSheetDialogFragment
                fragment.dismiss()
            }
            9 -> {
                val activity = target as MyOfferActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            10 -> {
                val activity = target as MyPurchaseActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            11 -> {
                val fragment = target as PurchaseListFragment
                val intent = Intent(fragment.requireActivity(), MainActivity::class.java).apply {
                    flags = 268468224
                    putExtra("SELECT_TAB", "SELECTED_SHOP")
                }
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }
            12 -> {
                val activity = target as ReceiptActivity
                val orderValue = activity.viewModel.order.value
                val orderHistory = orderValue?.history
                // With no loaded order or no history the click is ignored; the list is copied into
                // an ArrayList because putParcelableArrayListExtra takes that type.
                if (orderHistory != null) {
                    val title = activity.getString(R.string.title_order_timeline)
                    val history = ArrayList(orderHistory)
                    val intent = Intent(activity, TimeLineActivity::class.java).apply {
                        putExtra("title", title)
                        putParcelableArrayListExtra("history", history)
                    }
                    activity.startActivity(intent)
                }
            }
            13 -> {
                val activity = target as SettingsActivity
                val state = activity.viewModel.accountState.value
                // Edit account opens only after the account state is a Success with non-null data;
                // loading, errors and empty success are ignored.
                if (state is Result.Success<*> && state.data != null) {
                    activity.startActivityAndMaybeFinish(EditAccountActivity::class, false, 1, null)
                }
            }
            14 -> {
                val activity = target as PriceChangeRequestActivity
                val isUpdated = activity.sellingPriceAdapter.summary.isMinOfferPrice
                val sellPrice = activity.sellingPriceAdapter.summary.minOfferPrice
                val priceInfo = activity.sellingPriceAdapter.summary.takeBackPrice
                // A missing take-back price blocks the request. The minimum offer price goes along
                // only when isMinOfferPrice is set; e.g. a take-back price of 120 with the flag
                // off posts Pair(120.0, null).
                if (priceInfo != null) {
                    val takeBack = priceInfo.toDouble()
                    val csPrice = if (isUpdated) sellPrice else null
                    activity.viewModel.priceChange.postValue(Pair(takeBack, csPrice))
                }
            }
            15 -> {
                val adapter = target as ShopMenuAdapter
                adapter.onEmptyClick?.invoke()
            }
            16 -> {
                val fragment = target as ShopFragment
                // The Me tab is selected and the purchases screen started only when the host is
                // MainActivity; under any other host the click does nothing.
                if (fragment.requireActivity() is MainActivity) {
                    (fragment.requireActivity() as MainActivity).selectMeTab()
                    startFragment(fragment, null, MyPurchaseActivity::class)
                }
            }
            17 -> {
                val adapter = target as ShopSectionAdapter2
                adapter.onSecondaryClick?.invoke()
            }
            18 -> {
                val activity = target as AppointmentDetailsSheet
                // Proceeds only once details are a Success with non-null data; the cast to
                // Success<PublishItemModel> is unchecked because generic types are erased at
                // runtime.
                if (activity.viewModel.details.value is Result.Success<*>) {
                    val details = activity.viewModel.details.value as Result.Success<PublishItemModel>
                    val data = details.data
                    if (data != null) {
                        val whatsAppHelper = activity.inventoryService
                        val fragmentActivity = activity.requireActivity()
                        val childFragmentManager = activity.childFragmentManager
                        whatsAppHelper.launch(
                            block = { arrangeViewingAppointment(whatsAppHelper, fragmentActivity, data, childFragmentManager) }
                        )
                    }
                }
            }
            19 -> {
                val fragment = target as ViewAppointmentFragment
                val items = AppointmentOption.values()
                // Builds a single-choice dialog over every AppointmentOption with the view model's
                // current index preselected; an index of -1 leaves nothing checked.
                val builder = AlertDialog.Builder(ContextThemeWrapper(fragment.requireContext(), R.style.main_AlertDialogTheme))
                builder.setNegativeButton(fragment.resources.getString(R.string.button_cancel), CancelClickListener(0))
                builder.setPositiveButton(fragment.resources.getString(R.string.button_confirm), SelectionConfirmListener(fragment, items, 0))
                
                // Each option appears as label, dash, description; e.g. label A with description B
                // shows as "A - B".
                val itemStrings = items.map { "${it.label} - ${it.description}" }
                val selectedIndex = fragment.viewModel.selectedIndex
                builder.setSingleChoiceItems(itemStrings.toTypedArray(), selectedIndex, SelectionChangeListener(fragment, 0))
                // Back and outside touches cannot close the dialog, so the user has to press
                // cancel or confirm.
                builder.setCancelable(false)
                builder.create().show()
            }
            20 -> {
                val activity = target as WithDrawUnavailableActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            21 -> {
                val dialog = target as AlertDialogFragment
                // The callback, if set, runs before the dialog is dismissed; the dismiss happens
                // even when no callback is set.
                dialog.callback?.invoke()
                dialog.dismiss()
            }
            22 -> {
                val view = target as SelectStoreLocationView
                view.onCurrencyClicked?.invoke()
            }
            23 -> {
                val fragment = target as ConsignmentRatesFragment
                // Selects Indonesia through updateSelection instead of writing view model state
                // directly.
                fragment.viewModel.updateSelection(ConsignmentRatesViewModel.Country.Indonesia)
            }
            24 -> {
                val detailsView = target as ItemInfoView
                val tooltips = detailsView.binding.tooltip
                // The clicked view is the anchor the tooltip positions itself against.
                tooltips.positionTooltip(view!!)
            }
            25 -> {
                val fragment = target as ShippingCountryFragment
                // Writes Singapore straight into the view model's country LiveData; postValue
                // delivers it on the main thread later.
                fragment.viewModel._country.postValue(ShippingCountryViewModel.Country.Singapore)
            }
            26 -> {
                val fragment = target as OverseasShippingFragment
                fragment.dismiss()
            }
            27 -> {
                val activity = target as AboutUsActivity
                val address = "1 Example Road, #01-01 Sample Plaza, 000000"
                // The destination is URL-encoded so it survives as query text; a space becomes +
                // and # becomes %23, which would otherwise start a fragment.
                val encodedAddress = URLEncoder.encode(address, "UTF-8")
                val gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$encodedAddress&travelmode=driving")
                val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                intent.setPackage("com.google.android.apps.maps")
                
                // First tries the maps app package; if no activity resolves it, the package is
                // cleared so any app that handles the link, such as a browser, opens it.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(Intent.createChooser(intent, null))
                } else {
                    intent.setPackage(null)
                    activity.startActivity(intent)
                }
            }
            28 -> {
                val activity = target as FAQActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // Every type not matched above, including negatives and values past 28, lands here
                // and must come with a FaqAdapter target.
                val adapter = target as FaqAdapter
                adapter.onOverseasClick?.invoke()
            }
        }
    }
}
