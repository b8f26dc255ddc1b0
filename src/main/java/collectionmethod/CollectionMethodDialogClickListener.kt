/*
 * Opens one of three pickers on the collection-method screen, chosen by the action number. Action
 * 0 shows overseas shipping details for the chosen country and currency, 1 lists the cities for a
 * store city choice, and any other value shows a single-choice dialog over the cities resource. In
 * that last case, selecting and confirming are split: DelegatingClickListener records each tap in
 * the activity's selectedIndex, and CitySelectionListener reads that index only when OK is
 * pressed.
 */
package collectionmethod

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.StoreSelectHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import selector.CitySelectorFragment
import app.shipping.OverseasShippingFragment
import app.ui.utils.CurrencyRegistry

class CollectionMethodDialogClickListener(
        private val activity: CollectionMethodActivity,
        private val action: Int
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            when(action) {
                0 -> {
                    // selectedCountry must be set before this action, otherwise the !! throws.
                    val countryCode = activity.viewModel.selectedCountry!!.code
                    val currency = CurrencyRegistry.selectedCurrency.code
                    val fragment = OverseasShippingFragment()
                    fragment.arguments = Bundle().apply {
                        putString("_country", countryCode)
                        putString("_currency", currency)
                        // "_type" is always "oversea" for this entry point.
                        putString("_type", "oversea")
                    }
                    fragment.show(
                            activity.supportFragmentManager,
                            OverseasShippingFragment::class.java.simpleName
                    )
                }
                1 -> {
                    // Nothing opens until cities is filled, which happens only in the view model's
                    // setSelectedCity, from its store list.
                    activity.viewModel.cities?.let { cities ->
                        val fragment = CitySelectorFragment(
                                StoreSelectHandler(activity)
                        )
                        fragment.arguments = Bundle().apply {
                            putStringArray("_cities", cities.toTypedArray())
                            // The current selectedCity goes under "_city" and may be null.
                            putString("_city", activity.viewModel.selectedCity)
                        }
                        fragment.show(
                                activity.supportFragmentManager,
                                CitySelectorFragment::class.java.simpleName
                        )

                    }
                }
                else -> {
                    val items = activity.resources.getStringArray(R.array.cities)
                    // The dialog cannot be cancelled, so it closes only through its buttons. The
                    // row checked at first is selectedIndex, and -1 checks none.
                    MaterialAlertDialogBuilder(ContextThemeWrapper(activity, R.style.AlertDialogTheme))
                            .setNegativeButton(activity.resources.getString(R.string.no), CancelClickListener())
                            .setPositiveButton(activity.resources.getString(R.string.ok), CitySelectionListener(activity, items))
                            .setSingleChoiceItems(
                                    items as Array<CharSequence>,
                                    activity.selectedIndex,
                                    DelegatingClickListener(activity, 0)
                            )
                            .setCancelable(false)
                            .create().show()
                }
            }
        }
    }
