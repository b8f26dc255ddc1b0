/*
 * Puts one clickable card in a RecyclerView and passes each tap on it to the onClick callback.
 * onCreateViewHolder inflates the payment action layout, checks that it has its card, icon and
 * text children, attaches the click listener to the card and wraps the root view. Binding sets
 * nothing, so the row shows the layout as inflated.
 */
package z2

import A.ViewInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings

internal class ActionAdapter(val onClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list always has exactly one row, at position 0.
     */
    override fun getItemCount(): Int { return 1 }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holders = holder as ActionViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.viewholder_payment_action, parent, false)
        // Id of the required child view being looked up, reported if it is missing
        var missingId = R.id.payment_action_card
        val card = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
        if (card != null) {
            missingId = R.id.payment_action_icon
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                missingId = R.id.payment_action_text
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    val holder = ActionViewHolder(view as FrameLayout)
                    card.setOnClickListener { onClick() }
                    return holder
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then names the first child
        // not found, in the order card, icon, text.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) { }
}
