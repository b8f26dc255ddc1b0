/*
 * Routes one click to one of many screen actions: each instance holds a fixed action code and a
 * target object, and onClick switches on that code, casts the target to the type the branch
 * expects and runs it. Most branches go back, dismiss a dialog, start an activity or invoke a
 * callback held by the target, while a few build a date picker or a time-slot dialog. The instance
 * holds no state beyond its two fields, so one listener can be reused for repeated clicks.
 */
package app.click

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.consignment.rates.ConsignmentRatesFragment
import app.consignment.rates.RatesViewModel as ConsignmentRatesViewModel
import app.databinding.ActivityGalleryBinding
import app.databinding.ItemIconTextBinding
import com.tortalin.firstluxury.databinding.ActivitySearchResultBinding as SearchResultBinding
import app.databinding.WithDrawBinding
import app.listing.ListingFragment
import app.offers.list.OfferListFragment
import app.shipping.CurrencyViewModel
import app.shipping.OverseasShippingFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.common.AlertDialogFragment
import app.ui.common.TimeSlotPickListener
import app.ui.dialog.ConfirmationDialog
import androidx.fragment.app.DialogFragment
import app.ui.utils.DatePickerHelper
import app.ui.utils.startFragment
import appointment.view.AppointmentDetailsSheet
import appointment.view.SelectionDismissListener as DismissClickListener
import appointment.view.SelectionChangeListener
import appointment.view.ValueChangeListener
import appointment.view.ViewAppointmentFragment
import com.tortalin.firstluxury.presentation.common.SelectStoreLocationView
import com.tortalin.firstluxury.presentation.common.TimeSlotView
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.item.gallery.GalleryActivity
import com.tortalin.firstluxury.presentation.features.login.SendEmailSuccessActivity
import com.tortalin.firstluxury.presentation.features.me.ProfileFragment
import com.tortalin.firstluxury.presentation.features.me.listing.MyListingActivity
import com.tortalin.firstluxury.presentation.features.me.listing.SoldItemActivity
import com.tortalin.firstluxury.presentation.features.me.purchase.ReceiptActivity
import com.tortalin.firstluxury.presentation.features.me.settings.SettingsActivity
import com.tortalin.firstluxury.presentation.features.price_change.PriceChangeRequestActivity
import com.tortalin.firstluxury.presentation.features.search.SearchActivity
import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity
import com.tortalin.firstluxury.presentation.features.timeline.TimeLineActivity
import com.tortalin.firstluxury.presentation.features.watchlist.WatchListFragment
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity
import com.google.android.material.datepicker.MaterialDatePicker
import selector.SelectorFragment
import O2.ShopMenuAdapter
import O2.ShopSectionAdapter
import androidx.appcompat.view.ContextThemeWrapper
import withdraw.ui.TimeSlotSelectedHandler
import app.presentation.widgets.searchInput
import java.util.Calendar
import kotlin.jvm.internal.Ref.IntRef

/**
 * Click listener shared by many screens; [action] picks the handler and [target] is the object it works on.
 */
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
	/**
	 * Every cast is unchecked, so a target whose type does not match its action code throws
	 * ClassCastException only when the view is clicked.
	 */
	override fun onClick(view: View) {
		when (action) {
			0 -> {
				val p = (target as GalleryActivity).binding as ActivityGalleryBinding
				// Moves the gallery pager one page back, so from page 3 it shows page 2.
				val i = (target.binding as ActivityGalleryBinding).viewPager.currentItem - 1
				p.viewPager.currentItem = i
			}
			1 -> (target as SendEmailSuccessActivity).onBackPressed()
			2 -> startFragment(target as ProfileFragment, clazz = MyListingActivity::class)
			3 -> startFragment(target as ListingFragment, clazz = SoldItemActivity::class)
			4 -> (target as SoldItemActivity).onBackPressedDispatcher.onBackPressed()
			5 -> {
				val a = target as ConfirmationDialog
				// Hands the dialog's current result to the confirm callback before dismissing it,
				// so the callback runs while the dialog is still shown.
				a.onConfirm.invoke(a.result)
				a.dismiss()
			}
			6 -> (target as DialogFragment).dismiss()
			7 -> (target as OfferListFragment).run {
				val intent = Intent(requireActivity(), MainActivity::class.java).apply {
					// Clearing the task makes the new MainActivity the only activity left, and the
					// extra tells it which tab to open.
					addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
					putExtra("SELECT_TAB", "SELECTED_SHOP")
				}
				startActivity(intent)
				// Finishes the hosting activity after starting MainActivity.
				requireActivity().finish()
			}
			8 -> (target as ReceiptActivity).viewModel.also {
				// Toggles the state: a null expanded value counts as collapsed, so the event
				// becomes true.
				it.expandEvent.value = it.expanded.value != true
			}
			// postValue delivers on the main thread, and observers receive null as a bare signal.
			9 -> (target as SettingsActivity).viewModel.clickEvent.postValue(null)
			10 -> (target as PriceChangeRequestActivity).onBackPressedDispatcher.onBackPressed()
			11 -> (target as SearchActivity).onBackPressed()
			12 -> (target as SearchResultActivity).run {
				(binding as SearchResultBinding).searchInput.text?.clear()
			}
			13 -> (target as ShopSectionAdapter).apply {
				// Does nothing when section is null, and a null prefix is passed as an empty
				// string.
				section?.also { onItemClick.invoke(it, prefix ?: "") }
			}
			14 -> (target as ShopMenuAdapter).onCategoryClick.invoke("Women")
			15 -> (target as TimeLineActivity).onBackPressedDispatcher.onBackPressed()
			16 -> (target as AppointmentDetailsSheet).dismiss()
			17 -> (target as ViewAppointmentFragment).apply {
				val localCrashRobe = requireActivity()
				val dateListener = ViewAppointmentFragment.SelectedDateListener(this)
				// Earliest date is tomorrow, or the day after from 15:00 on; latest is 30 days ahead
				val today = Calendar.getInstance().apply {
					// At 16:30 on day D the start becomes D+2 and at 14:59 it becomes D+1; only
					// the hour is zeroed, so minutes and seconds keep the current time.
					if (get(Calendar.HOUR_OF_DAY) >= 15) add(Calendar.DATE, 2)
					else add(Calendar.DATE, 1)
					set(Calendar.HOUR_OF_DAY, 0)
				}.timeInMillis
				// The end keeps the current time of day, 30 days from now.
				val endDate = Calendar.getInstance().apply {
					add(Calendar.DAY_OF_YEAR, 30)
				}.timeInMillis
				DatePickerHelper.createDateRangePicker(
					requireContext(), today, endDate
				).build().apply {
					addOnPositiveButtonClickListener(ValueChangeListener(dateListener, 0))
					// The picker's own toString() serves as the fragment tag.
					show(localCrashRobe.supportFragmentManager, toString())
				}
			}
			18 -> (target as WatchListFragment).openFilters()
			19 -> (target as WithDrawActivity).run {
				val tp = (binding as WithDrawBinding).timeSlotContainer.timeSlotView as TimeSlotView
				val timeSlot = viewModel.selectedTimeSlot
				val handler = TimeSlotSelectedHandler(this)
				val slots = TimeSlotView.TimeSlot.values()
				// One IntRef is passed to both the single-choice listener and the positive-button
				// listener, so both share one selected index.
				val checked = IntRef()
				// indexOf gives -1 when the stored slot is not among the values, and the dialog
				// then starts with no item checked.
				checked.element = slots.indexOf(timeSlot)
				val builder = AlertDialog.Builder(ContextThemeWrapper(tp.context, 2132083047))
				builder.setNegativeButton(tp.resources.getString(2132017187), DismissClickListener(1))
				builder.setPositiveButton(
					tp.resources.getString(2132017218),
					TimeSlotPickListener(checked, slots, tp, handler)
				)
				// Labels are added in the same order as slots, so a list position is also an index
				// into slots.
				val items = ArrayList<String>(slots.size)
				for (slot in slots) {
					items.add("${slot.start} - ${slot.end}")
				}
				builder.setSingleChoiceItems(items.toTypedArray(), checked.element, SelectionChangeListener(checked, 1))
				// With cancelling off, the dialog closes only through its buttons.
				builder.setCancelable(false)
				builder.create().show()
			}
			20 -> (target as AlertDialogFragment).run {
				// The positive callback is skipped when unset, but the dialog is dismissed either
				// way.
				onPositiveClick?.invoke()
				dismiss()
			}
			// Does nothing if no country listener is set.
			21 -> (target as SelectStoreLocationView).onCountryClicked?.invoke()
			23 -> (target as SelectorFragment).dismiss()
			24 -> (target as ConsignmentRatesFragment).viewModel.updateSelection(
				ConsignmentRatesViewModel.Country.Singapore)
			27 -> (target as ItemIconTextBinding).run {
				(subtitleText as ViewPager2).apply { currentItem += 1 }
			}
			28 -> (target as BottomSheetDialogFragment).dismiss()
			else -> (target as OverseasShippingFragment).run {
				viewModel.updateCountry(CurrencyViewModel.Country.Indonesia)
			}
		}
	}
}
