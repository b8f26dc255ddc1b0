/*
 * Shows a cart item's options menu as an alert dialog built from an inflated layout; tapping the
 * delete row goes through ViewClickHandler kind 0, which passes the item to onRemove and closes
 * the dialog.
 */
package app.cart

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.click.ClickCallback
import com.tortalin.firstluxury.databinding.DialogItemDotsMenuBinding
import com.tortalin.firstluxury.domain.model.CartItemModel

class CartItemDialogFragment(private val item: CartItemModel?, val onRemove: (CartItemModel) -> Unit) :  DialogFragment() {
    /** The fragment manager rebuilds a shown menu (after a rotation) without its item, so that menu closes. */
    constructor() : this(null, {})

    /**
     * Asserts non-null, so reading it on a dialog rebuilt without its item throws; onCreate
     * dismisses such a dialog before any click can reach it.
     */
    val cartItem: CartItemModel get() = item!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (item == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)

        val binding = DialogItemDotsMenuBinding.inflate(requireActivity().layoutInflater)

        binding.layoutDelete.setOnClickListener(ViewClickHandler(this, 0))
        binding.btnShare.setOnClickListener(ClickCallback(this, 25))

        builder.setView(binding.root)
        return builder.create()
    }
}
