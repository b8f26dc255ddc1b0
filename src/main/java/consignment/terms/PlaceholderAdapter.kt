/*
 * A one-row adapter that inflates placeholder_consignment_rate_item. It reserves a fixed slot in
 * the ConcatAdapter ahead of the rate list, and binding sets no data on the row.
 */
package consignment.terms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.R

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.placeholder_consignment_rate_item, parent, false) as FrameLayout
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PlaceholderViewHolder
    }

    override fun getItemCount(): Int {
        // Always exactly one row, independent of the rate data.
        return 1
    }
}
