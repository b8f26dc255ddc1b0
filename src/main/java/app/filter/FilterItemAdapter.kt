/*
 * List adapter for one group of filter options that shows each option as a chip row or a colour
 * row, with a check mark on selected items. Rows are diffed by filterAttr for identity and by
 * selection for content, and each holder gets its click listener when it is created rather than on
 * each bind.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BaseListAdapter
import app.databinding.FilterColorRowBinding as ImagePairRowBinding
import app.databinding.FilterChipRowBinding as SectionHeaderBinding
import extensions.hide
import extensions.show
import app.filter.FilterItemClickListener as ActionClickListener
import app.ui.utils.TabNames
import app.ui.utils.DateUtils.loadImage
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CategoryModel
import com.tortalin.firstluxury.domain.model.FieldOptionModel
import com.tortalin.firstluxury.domain.model.IFilterItem

class FilterItemAdapter(private val layoutId: Int): BaseListAdapter<IFilterItem, RecyclerView.ViewHolder>() {
    var onSelectionChanged: ((IFilterItem) -> Unit)? = null

    /**
     * True when the count of selected items equals itemCount. With no rows, 0 equals 0, so it
     * reports true.
     */
    fun isAllSelected() = currentItems().count { it.isItemSelected } == itemCount

    // Every row of one adapter uses the same view type
    override fun getItemViewType(position: Int): Int = layoutId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterViewHolder).bind(currentItems()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The constructor's layoutId decides the row type: 1 gives chip rows, and any other value,
        // such as 2, gives colour rows.
        return if (viewType == 1) {
            ChipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.filter_chip_row, parent, false))
        } else ColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.filter_color_row, parent, false))
    }

    override fun areContentsTheSame(oldItem: IFilterItem, newItem: IFilterItem): Boolean {
        // Only the selection flag counts as a content change, so a row is rebound when
        // isItemSelected flips but not when its other fields change.
        return oldItem.isItemSelected == newItem.isItemSelected
    }

    override fun areItemsTheSame(oldItem: IFilterItem, newItem: IFilterItem): Boolean {
        // Two items with the same filterAttr are treated as the same row.
        return oldItem.filterAttr == newItem.filterAttr
    }

    inner class ColorViewHolder(view: View): FilterViewHolder(view) {
        private val binding = ImagePairRowBinding.bind(view)

        override fun bind(item: IFilterItem) { with(binding) {
            label.text = item.filterAttr
            if (item.isItemSelected) imgCheck.show() else imgCheck.hide()
            // Items in a colour adapter must be FieldOptionModel, or this cast throws
            // ClassCastException.
            imgColor.loadImage((item as FieldOptionModel).id, null)
        } }
    }

    inner class ChipViewHolder(view: View): FilterViewHolder(view) {
        private val binding = SectionHeaderBinding.bind(view)

        override fun bind(item: IFilterItem) { with(binding) {
            label.text = item.filterAttr
            if (item.isItemSelected) imgCheck.show() else imgCheck.hide()
            // tvChip is shown only for CategoryModel items whose filterAttr is in TabNames.tabs.
            if (item is CategoryModel && item.filterAttr in TabNames.tabs) tvChip.show() else tvChip.hide()
        } }
    }
    abstract inner class FilterViewHolder(view: View): RecyclerView.ViewHolder(view) {
        init { view.setOnClickListener(ActionClickListener(8, this@FilterItemAdapter, this)) }
        abstract fun bind(item: IFilterItem)
    }

    fun collect(items: List<IFilterItem>) = submitList(items)
}
