/*
 * Draws a horizontal divider under each visible RecyclerView row, inset from the list's padding by
 * the start and end paddings, and enlarges the list's bottom padding when the last row's divider
 * would fall below the list's bottom.
 */
package app.filter

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val divider: Drawable,
    private val paddingStartPixels: Int,
    private val paddingEndPixels: Int
) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Each child's layout params must be MarginLayoutParams. For example, child bottom
            // 200, bottomMargin 8 and a 2px-high drawable give top 208 and bottom 210.
            val top = child.bottom + (child.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left + paddingStartPixels, top, right - paddingEndPixels, bottom)
            val pos = parent.getChildAdapterPosition(child)
            val count = parent.adapter!!.itemCount
            // Make room below the last item so its divider is not clipped
            if (pos == count - 1 && parent.bottom < bottom) {
                parent.setPadding(parent.paddingLeft, parent.paddingTop, parent.paddingRight, bottom - parent.bottom)
            }
            divider.draw(c)
        }
    }
}
