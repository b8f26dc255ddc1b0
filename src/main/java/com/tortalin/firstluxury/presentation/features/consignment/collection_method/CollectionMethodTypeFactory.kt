package com.tortalin.firstluxury.presentation.features.consignment.collection_method

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import collectionmethod.CitySelectionListener
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.StoreModel
import selector.CitySelectorFragment
import selector.CountrySelectorFragment

/** The choices the collection method screen asks for: the country, the store, the time slot. */
object CollectionMethodTypeFactory {

    /** The countries items ship from, less those with a store of their own (Singapore, Indonesia). */
    fun createSelectionPanel(listener: (CountryModel) -> Unit): DialogFragment =
        CountrySelectorFragment(listener).apply {
            arguments = bundleOf("_ship_only" to true, "_exclude" to arrayListOf("SG", "ID"))
        }

    /** The cities of the country's stores; with no store list yet, it is read again. */
    fun createStoreSelectPanel(stores: List<StoreModel>?, listener: (String) -> Unit, loadStoreList: () -> Unit): DialogFragment {
        if (stores == null) loadStoreList()
        return CitySelectorFragment(listener).apply {
            arguments = bundleOf("_cities" to stores.orEmpty().mapNotNull { it.city }.toTypedArray())
        }
    }

    /**
     * The collection time slots, the one at selectedIndex (-1: none) ticked. A panel that the
     * fragment manager rebuilds (after a rotation) sets the pick on the collection method screen.
     */
    fun createTimePanel(selectedIndex: Int, onChoiceSelection: (Int, String) -> Unit): DialogFragment =
        TimePanel(selectedIndex, onChoiceSelection)

    class TimePanel(
        private val selectedIndex: Int = -1,
        private val onChoiceSelection: ((Int, String) -> Unit)? = null,
    ) : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The array named cities holds the time slots; the screen's other slot list reads it too.
            val slots = resources.getStringArray(R.array.cities)
            return AlertDialog.Builder(requireContext())
                .setTitle(R.string.consign_time_slot)
                .setSingleChoiceItems(slots, selectedIndex) { dialog, which ->
                    if (onChoiceSelection != null) onChoiceSelection(which, slots[which])
                    else (requireActivity() as CollectionMethodActivity).let {
                        it.selectedIndex = which
                        CitySelectionListener(it, slots).onClick(dialog, which)
                    }
                    dialog.dismiss()
                }
                .create()
        }
    }
}
