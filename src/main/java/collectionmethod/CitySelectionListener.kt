/*
 * Applies the city chosen in the single-choice city dialog when OK is pressed: it fills the
 * activity's input field, stores the city in the view model and recomputes whether saving is
 * allowed.
 */
package collectionmethod

import android.content.DialogInterface
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity

class CitySelectionListener(private val activity: CollectionMethodActivity,
                                private val items: Array<String>
    ): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The which argument is ignored. The choice comes from selectedIndex, which
            // DelegatingClickListener updates on each tap, and -1 (no row checked) leaves
            // everything unchanged.
            activity.selectedIndex.takeIf { it != -1 }?.let { index ->
                val city = items[index]
                activity.binding.viewLocal.timeInput.setText(city)
                activity.viewModel.contactPhone = city
                activity.viewModel.updateSaveEnabled()
            }
        }
    }
