/*
 * Sets per-item offsets in a grid. Items at the first firstRowSize adapter positions get topOffset
 * above them, and every item gets spacing below. The left and right spacing depend on the column
 * found from the position.
 */
package app.presentation.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val topOffset: Int,
    private val spacing: Int, // spacing between views in grid
    private val columnCount: Int,
    private val firstRowSize: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val top = if (position < firstRowSize) {
            topOffset
        } else {
            0
        }
        // With columnCount 2, positions 0, 1 and 2 give 1, 0 and 1. Position 1 takes the first
        // branch, with full spacing on both sides and top 0, even when it is inside the first row.
        val column = (parent.getChildAdapterPosition(view) + 1) % columnCount

        if (column == 0) { // last column
            outRect.set(spacing, 0, spacing, spacing)
        } else if (column == 1 || column == columnCount - firstRowSize) {
            outRect.set(spacing, top, spacing / 2, spacing)
        } else {
            outRect.set(spacing / 2, top, spacing, spacing)
        }
    }

}
