/*
 * Dispatches three clicks on the collection-method screen by the action number: 0 acts like the
 * back button, 1 opens a country picker, and any other value asks for confirmation before saving.
 * Results come back through handlers bound to the activity, CountrySelectHandler for the picker
 * and SaveConfirmListener for the dialog, so this class keeps no state of its own.
 */
package collectionmethod

import android.os.Bundle
import android.view.View
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CountrySelectHandler
import app.ui.common.AlertDialogFragment
import selector.CountrySelectorFragment
import app.ui.utils.CurrencyRegistry
import views.ViewVisibility

class CollectionMethodClickListener(
        private val activity: CollectionMethodActivity,
        private val action: Int
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            when(action) {
                0 -> activity.onBackPressedDispatcher.onBackPressed()
                1 -> {
                    // The picker's preselected country is the view model's choice, or the country
                    // of the current currency when nothing has been chosen yet.
                    val country = activity.viewModel.selectedCountry?.code ?: CurrencyRegistry.countryCurrency.countryCode
                    // The codes SG and ID are passed to the picker under "_exclude", together with
                    // the shipping-only flag.
                    val list = mutableListOf<String>().apply {
                        add("SG")
                        add("ID")
                    }
                    val fragment = CountrySelectorFragment(CountrySelectHandler(activity))
                    fragment.arguments = Bundle().apply {
                        putBoolean("_ship_only", true)
                        putString("_country", country)
                        putStringArrayList("_exclude", ArrayList(list))
                    }
                    fragment.show(activity.supportFragmentManager, CountrySelectorFragment::class.java.simpleName)
                }
                else -> {
                    val dialog = AlertDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putString("TITLE", activity.getString(R.string.warning))
                        putString("MESSAGE", activity.getString(R.string.consign_save_confirm))
                        putString("POS_BUTTON", activity.getString(R.string.yes))
                        putString("NEG_BUTTON", activity.getString(R.string.no))
                        // Back presses and outside taps cannot dismiss the dialog, so only yes or
                        // no closes it. No has no listener, so it just closes the dialog.
                        putBoolean("CANCELABLE", false)
                        putString("POS_STYLE", "WARNING")
                    }
                    dialog.positiveListener = CollectionMethodActivity.SaveConfirmListener(activity)
                    dialog.negativeListener = null
                    dialog.show(activity.supportFragmentManager, AlertDialogFragment::class.java.simpleName)
                    // The tooltip bubble is hidden right after the dialog is shown, whichever
                    // answer is given later.
                    ViewVisibility.hide(activity.binding.tooltips)
                }
            }
        }
    }
