/*
 * Shows a titled, vertical list of selectable filter options backed by a FilterItemAdapter. The
 * constructor reads a display mode and a title from styled attributes. Callers then pass items
 * through setItems, change every item with selectAll or deselectAll, and attach listeners for the
 * subtitle tap and for single-item changes.
 */
package com.tortalin.firstluxury.presentation.features.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortalin.firstluxury.R
import app.databinding.FilterItemViewBinding as ContentTimelineBinding
import com.tortalin.firstluxury.domain.model.IFilterItem
import filter.FilterDividerDecoration
import app.filter.FilterItemAdapter

class FilterItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

  private val binding: ContentTimelineBinding

  val adapter: FilterItemAdapter

  init {

    inflate(context, R.layout.filter_item_view, this)

    binding = ContentTimelineBinding.bind(this)

    orientation = VERTICAL

    val attrArray = context.obtainStyledAttributes(attrs, R.styleable.FilterItemView)

    // When the layout does not set displayMode, it is 1.
    adapter = FilterItemAdapter(attrArray.getInteger(
      R.styleable.FilterItemView_displayMode,
      1
    ))

    binding.titleSubtitle.titleView.setText(attrArray.getResourceId(
      R.styleable.FilterItemView_title, 0
    ))

    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context, VERTICAL, false)
      adapter = this@FilterItemView.adapter
      // Dividers are added only if the drawable resolves.
      ResourcesCompat.getDrawable(
        resources, R.drawable.filter_view_item_divider, null
      )?.also { drawable ->
        addItemDecoration(FilterDividerDecoration(drawable))
      }
    }

    // The attributes are recycled only after both values have been read.
    attrArray.recycle()
  }

  /**
   * @param items filter select options
   */
  fun setItems(items: List<IFilterItem>?) {
    // A null list is ignored, so the current items and subtitle stay as they are.
    items?.also {
      adapter.collect(items)
      // The subtitle offers the opposite action: it reads select_none when every item is selected,
      // and select_all otherwise. Only this method sets it, so selectAll and deselectAll leave it
      // unchanged.
      if(adapter.isAllSelected()) {
        binding.titleSubtitle.subtitleView.setText(R.string.select_none)
      } else {
        binding.titleSubtitle.subtitleView.setText(R.string.select_all)
      }
      adapter.notifyDataSetChanged()
    }
  }

  fun deselectAll() {
    adapter.items.forEach { it.isItemSelected = false }
    adapter.notifyDataSetChanged()
  }

  fun selectAll() {
    adapter.items.forEach { it.isItemSelected = true }
    adapter.notifyDataSetChanged()
  }

  /**
   * The subtitle acts as the all-items toggle. The listener decides what to do, such as calling
   * selectAll or deselectAll.
   */
  fun setOnAllItemsToggleListener(listener: View.OnClickListener) {
    binding.titleSubtitle.subtitleView.setOnClickListener(listener)
  }

  fun setOnItemToggleListener(listener: (item: IFilterItem) -> Unit) {
    adapter.onSelectionChanged = listener
  }

}
