package collectionmethod

import android.content.DialogInterface
import bottomsheet.ShippingOptionsFragment
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity

/**
 * `activity` is untyped. Action 0 needs a `CollectionMethodActivity` and any other action a
 * `ShippingOptionsFragment`; a mismatch throws `ClassCastException`.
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
            else -> {
                val fragment = activity as ShippingOptionsFragment
                val view = fragment.createView(false)
                fragment.bottomDlg?.setContentView(view)
                // The callback is set again only when one exists.
                fragment.callback?.let {
                    fragment.setBottomSheetCallback(it)
                }
            }
        }
    }
}
