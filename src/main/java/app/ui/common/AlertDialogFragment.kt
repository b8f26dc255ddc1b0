/*
 * Builds and shows a simple alert dialog. Its texts and options travel in the fragment's
 * arguments, while its two button callbacks are plain fields. A fragment is made through the
 * constructor, newInstance or Builder.build, and each of these writes the arguments.
 * onCreateDialog later reads them back to build the AlertDialog, tint the positive button and wire
 * both buttons to positiveListener and negativeListener. Because the callbacks are not in the
 * arguments, a dialog the system recreates from them still shows its buttons but runs no callback.
 */
package app.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tortalin.firstluxury.R

/**
 * An alert built from its arguments: TITLE, MESSAGE, POS_BUTTON, NEG_BUTTON (no negative button
 * without it), CANCELABLE (true when absent) and POS_STYLE, a [MessageType] name that colours the
 * positive button. A button runs its listener, then the dialog closes.
 */
class AlertDialogFragment(
    title: String? = null,
    message: String? = null,
    posButtonText: String? = null,
    cancelable: Boolean = true
) : DialogFragment() {

    enum class MessageType { NORMAL, WARNING, ERROR }

    var positiveListener: (() -> Unit)? = null
    var negativeListener: (() -> Unit)? = null

    // The names other callers give the same two listeners.
    var positiveAction by this::positiveListener
    var negativeAction by this::negativeListener
    var onPositiveAction by this::positiveListener
    var onNegativeAction by this::negativeListener
    var onPositiveClick by this::positiveListener
    var onNegativeClick by this::negativeListener
    var positiveClick by this::positiveListener
    var negativeClick by this::negativeListener
    /**
     * Unlike the other aliases, callback sets the negative listener.
     */
    var callback by this::negativeListener

    init {
        // The constructor never writes NEG_BUTTON or POS_STYLE, so a dialog built this way has no
        // negative button and an untinted positive one.
        arguments = bundleOf(
            "TITLE" to title, "MESSAGE" to message,
            "POS_BUTTON" to posButtonText, "CANCELABLE" to cancelable
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean("CANCELABLE", true)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("TITLE"))
            .setMessage(args.getString("MESSAGE"))
            .setPositiveButton(args.getString("POS_BUTTON")) { _, _ -> positiveListener?.invoke() }
        args.getString("NEG_BUTTON")?.let {
            builder.setNegativeButton(it) { _, _ -> negativeListener?.invoke() }
        }
        val dialog = builder.create()
        // A missing POS_STYLE means NORMAL and no tint; for example, ERROR picks
        // alert_style_error. The name has to be one of MessageType's, which newInstance guarantees
        // by writing type.name.
        val color = when (MessageType.valueOf(args.getString("POS_STYLE") ?: "NORMAL")) {
            MessageType.NORMAL -> null
            MessageType.WARNING -> R.color.alert_style_warning
            MessageType.ERROR -> R.color.alert_style_error
        }
        if (color != null) {
            // The tint waits for the show listener because the dialog's buttons exist only once it
            // is shown.
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), color))
            }
        }
        return dialog
    }

    /**
     * The tag is the class's simple name, so every dialog shown this way shares one tag.
     */
    fun show(manager: FragmentManager) = show(manager, AlertDialogFragment::class.java.simpleName)

    /**
     * The listener is set before show, so it is already in place when the dialog is created.
     */
    fun showDialog(manager: FragmentManager, tag: String?, onPositive: () -> Unit) {
        positiveListener = onPositive
        show(manager, tag)
    }

    /**
     * Either set the properties and call build, or chain the setters and call show.
     */
    class Builder {
        var title: String? = null
        var message: String? = null
        var positiveButton: String? = null
        var negativeButton: String? = null
        var positiveListener: View.OnClickListener? = null
        var negativeListener: View.OnClickListener? = null
        var positiveAction: (() -> Unit)? = null
        var negativeAction: (() -> Unit)? = null
        private var type = MessageType.NORMAL
        private var cancelable = true

        fun setType(type: MessageType) = apply { this.type = type }

        /**
         * The JVM name keeps this setter from clashing with the setTitle that the title property
         * generates; setMessage needs the same for its property.
         */
        @JvmName("withTitle")
        fun setTitle(title: String?) = apply { this.title = title }

        @JvmName("withMessage")
        fun setMessage(message: String?) = apply { this.message = message }

        fun setPositiveButton(text: String?, action: (() -> Unit)?) = apply {
            positiveButton = text
            positiveAction = action
        }

        fun setNegativeButton(text: String?, action: (() -> Unit)?) = apply {
            negativeButton = text
            negativeAction = action
        }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /**
         * An action wins over a click listener given for the same button; a listener gets a null
         * view.
         */
        fun build(): AlertDialogFragment = newInstance(
            type, title, message,
            positiveButton, positiveAction ?: positiveListener?.let { { it.onClick(null) } },
            negativeButton, negativeAction ?: negativeListener?.let { { it.onClick(null) } },
            cancelable
        )

        /**
         * Builds from the current settings and shows the dialog under the class's simple name as
         * its tag. For example, type ERROR with both buttons set gives a tinted positive button
         * and a negative one.
         */
        fun show(manager: FragmentManager) = build().show(manager)
    }

    companion object {
        fun newInstance(
            type: MessageType,
            title: String?,
            message: String?,
            positiveButton: String?,
            positiveListener: (() -> Unit)?,
            negativeButton: String?,
            negativeListener: (() -> Unit)?,
            cancelable: Boolean
        ) = AlertDialogFragment().apply {
            // This replaces the bundle that init wrote for the no-argument construction, so every
            // key comes from the parameters here.
            arguments = bundleOf(
                "TITLE" to title, "MESSAGE" to message,
                "POS_BUTTON" to positiveButton, "NEG_BUTTON" to negativeButton,
                "CANCELABLE" to cancelable, "POS_STYLE" to type.name
            )
            this.positiveListener = positiveListener
            this.negativeListener = negativeListener
        }

        /**
         * Leaves both callbacks null, so the caller sets them on the returned fragment if its
         * buttons should run anything besides closing.
         */
        fun newInstance(
            title: String?,
            message: String?,
            positiveButton: String?,
            cancelable: Boolean,
            type: MessageType,
            negativeButton: String? = null
        ) = newInstance(type, title, message, positiveButton, null, negativeButton, null, cancelable)

        /**
         * Works like the overload above, with the NORMAL style.
         */
        fun newInstance(
            title: String?,
            message: String?,
            positiveButton: String?,
            negativeButton: String?,
            setCancel: Boolean
        ) = newInstance(MessageType.NORMAL, title, message, positiveButton, null, negativeButton, null, setCancel)

        /**
         * The dialog is always cancelable and is shown on the activity's support fragment manager.
         */
        fun show(
            activity: FragmentActivity,
            type: MessageType,
            title: String?,
            message: String?,
            positiveButton: String?,
            positiveListener: (() -> Unit)?,
            negativeButton: String?,
            negativeListener: (() -> Unit)?
        ) = newInstance(type, title, message, positiveButton, positiveListener, negativeButton, negativeListener, true)
            .show(activity.supportFragmentManager)
    }
}
