/*
 * Finds a view under root by id through androidx ViewBindings, or null.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById<View>(root, id)
}
