package A2

import android.view.View
import app.publish.AppointmentAdapter

/** A click on a row of the item details; kind 1 is the book-a-viewing row. */
class ClickCallback(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as AppointmentAdapter).onClick()
        }
    }
}
