/*
 * Common base type that the adapter casts every holder to before binding.
 */
package app.consignment.rates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RateViewHolder(view: View) : RecyclerView.ViewHolder(view)
