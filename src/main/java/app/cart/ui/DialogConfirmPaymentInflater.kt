/*
 * Builds DialogConfirmPaymentBinding from the dialog_confirm_payment layout. It inflates without
 * attaching, attaches by hand when asked, then requires seven child views by id and throws as soon
 * as one is missing. The tv_payment_deadline and tv_use_money views are checked but not kept in
 * the binding.
 */
package app.cart.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.tortalin.firstluxury.R
import app.databinding.DialogConfirmPaymentBinding

object DialogConfirmPaymentInflater: Function3<LayoutInflater, ViewGroup?, Boolean, DialogConfirmPaymentBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogConfirmPaymentBinding {
        // Inflating with attach set to false returns the layout's own root rather than the parent.
        val root = inflater.inflate(R.layout.dialog_confirm_payment, parent, false)

        if (attachToParent) {
            // Throws NullPointerException if attaching is requested with a null parent.
            parent!!.addView(root)
        }

        val i = R.id.b_confirm
        val b_confirm = ViewBindings.findChildViewById<Button>(root, i) ?: return missingId(root, i)

        val i2 = R.id.b_cancel
        val b_cancel = ViewBindings.findChildViewById<Button>(root, i2) ?: return missingId(root, i2)

        val i3 = R.id.tv_desctiption
        val tv_desctiption = ViewBindings.findChildViewById<TextView>(root, i3) ?: return missingId(root, i3)

        val i4 = R.id.tv_title
        val tv_title = ViewBindings.findChildViewById<TextView>(root, i4) ?: return missingId(root, i4)

        val i5 = R.id.tv_payment_deadline
        ViewBindings.findChildViewById<TextView>(root, i5) ?: return missingId(root, i5)

        val i6 = R.id.tv_price
        val tv_price = ViewBindings.findChildViewById<TextView>(root, i6) ?: return missingId(root, i6)

        val i7 = R.id.tv_use_money
        ViewBindings.findChildViewById<TextView>(root, i7) ?: return missingId(root, i7)

        // The cast requires the layout root to be a CardView, or it throws ClassCastException.
        return DialogConfirmPaymentBinding(
            root as CardView,
            b_confirm,
            b_cancel,
            tv_desctiption,
            tv_title,
            tv_price
        )
    }

    private fun missingId(root: View, id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException for an id with no resource name,
        // before any NullPointerException is built.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
