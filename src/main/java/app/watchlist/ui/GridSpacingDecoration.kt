/*
 * Gives each grid cell a full spacing gap on its outer side and half on a side it shares with a
 * neighbour, so two touching halves make one spacing; only first-row items get topOffset above
 * them.
 */
package app.watchlist.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val topOffset: Int, private val spacing: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)

        val topOffsetTemp = if (index < spanCount) topOffset else 0
        // With spanCount 3, index 2 gives 0 (last column) and index 3 gives 1 (first column).
        when ((index + 1) % spanCount) {
            0 -> {
                outRect.set(spacing / 2, topOffsetTemp, spacing, spacing)
            }

            1 -> {
                outRect.set(spacing, topOffsetTemp, spacing / 2, spacing)
            }

            else -> {
                outRect.set(spacing / 2, topOffsetTemp, spacing / 2, spacing)
            }
        }
    }
}
