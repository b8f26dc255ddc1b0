package collectionmethod

// DelegatingClickListener's branch that copies a bottom-sheet library's internals (its dialog
// fragment's private view factory, dialog and callback), with no public form. Out of the build
// (not-built.txt); moved unchanged.
import android.content.DialogInterface
import bottomsheet.ShippingOptionsFragment

internal class DelegatingClickListenerLibraryBranches(
    private val activity: Any,
    private val action: Int
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(action) {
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
