/*
 * Shows a non-cancelable confirmation dialog whose title, message and button label come from its
 * arguments, and reports the caller's request code when the positive button is tapped.
 * Launcher.show builds those arguments and replaces any dialog already showing under the same tag.
 * The answer goes to the listener set through setOnOptionSelectedListener if there is one,
 * otherwise to the host activity when it implements OnOptionSelectedListener.
 */
package app.consignment.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tortalin.firstluxury.R

class DiscardDialogFragment : DialogFragment() {

    companion object Launcher {

        fun show(
            activity: FragmentActivity,
            code: Int,
            id: Long?,
            title: String?,
            message: String?,
            positive: String?
        ) {
            val requestDialog = DiscardDialogFragment()
            val bundle = Bundle().apply {
                putInt("code", code)
                // The ID is stored only when given, so a null id leaves no ID key in the bundle.
                id?.let { putLong("ID", it) }
                putString("title", title)
                putString("message", message)
                putString("positive", positive)
            }
            requestDialog.arguments = bundle
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Removing the earlier dialog in the same transaction keeps at most one dialog with
            // this tag on screen.
            val prev = activity.supportFragmentManager.findFragmentByTag("discard_dialog")
            if (prev != null)
                fragmentTransaction.remove(prev)
            fragmentTransaction.addToBackStack(null)
            requestDialog.isCancelable = false
            requestDialog.show(fragmentTransaction, "discard_dialog")
        }
    }

    interface OnOptionSelectedListener {
        fun onOptionSelected(option: Int)
    }

    // Who hears the answer when it isn't the activity (a fragment that showed the dialog).
    private var listener: OnOptionSelectedListener? = null

    fun setOnOptionSelectedListener(listener: OnOptionSelectedListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val dialogView = inflater.inflate(R.layout.discard_layout, null)
            arguments?.let { bundle ->
                dialogView.findViewById<TextView>(R.id.title).text = bundle.getString("title")
                dialogView.findViewById<TextView>(R.id.message).text = bundle.getString("message")
                dialogView.findViewById<TextView>(R.id.positive).text = bundle.getString("positive")
            }
            dialogView.findViewById<Button>(R.id.positive).setOnClickListener {
                (listener ?: activity as? OnOptionSelectedListener)?.onOptionSelected(arguments?.getInt("code") ?: DialogInterface.BUTTON_POSITIVE)
                // dismissAllowingStateLoss avoids the exception that dismiss can throw once the
                // host's state has been saved.
                dismissAllowingStateLoss()
            }
            builder.setView(dialogView)
            return builder.create()
        }
        throw IllegalStateException("Activity cannot be null")
    }
}
