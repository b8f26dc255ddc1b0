package collectionmethod

import android.content.DialogInterface
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity

/**
 * `activity` is untyped. Action 0 needs a `CollectionMethodActivity`; a mismatch throws
 * `ClassCastException`. (The other actions, a bottom-sheet library's internals, are in
 * DelegatingClickListenerLibraryBranches.kt, out of the build.)
 */
class DelegatingClickListener(
    private val activity: Any,
    private val action: Int
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(action) {
            0 -> {
                (activity as CollectionMethodActivity).selectedIndex = which
            }
        }
    }
}
