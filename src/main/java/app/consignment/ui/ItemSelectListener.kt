/*
 * Forwards a row click in the brand list (kind 0) or the photo-category list (any other kind) to a
 * shared callback, with the holder's current adapter position and the row's model. The callback is
 * stored with a Nothing parameter and cast back to the right model type at click time. The holder
 * and item casts throw if they don't match the kind.
 */
package app.consignment.ui

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.domain.model.BrandModel
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel

class ItemSelectListener(
    private val onItemClicked: Function2<Int, Nothing, Unit>,
    private val holder: RecyclerView.ViewHolder,
    private val item: Parcelable,
    private val kind: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = holder as BrandAdapter.ViewHolder
                val model = item as BrandModel
                (onItemClicked as (Int, BrandModel) -> Unit).invoke(adapter.bindingAdapterPosition, model)
            }
            else -> {
                val adapter = holder as PhotoCategoryAdapter.PhotoViewHolder
                val model = item as PhotoSelectionModel
                (onItemClicked as (Int, PhotoSelectionModel) -> Unit).invoke(adapter.bindingAdapterPosition, model)
            }
        }
    }
}
