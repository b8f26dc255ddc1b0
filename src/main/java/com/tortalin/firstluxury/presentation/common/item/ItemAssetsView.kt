/*
 * Shows a list of assets in a horizontal ViewPager2 with a "current / total" counter and left and
 * right arrow buttons. setAssets builds a GalleryAdapter for the list, attaches it to the pager
 * and registers a PageChangeListener. On each page selection that listener updates the counter and
 * arrow visibility, blocks swiping on items of view type 1, and reports that type through
 * onItemTypeChanged. The arrow buttons move the pager one page at a time.
 */
package com.tortalin.firstluxury.presentation.common.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ItemAssetsBinding as ItemIconTextBinding
import app.gallery.GalleryAdapter
import com.tortalin.firstluxury.domain.model.AssetModel

class ItemAssetsView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    private val binding: ItemIconTextBinding =
        ItemIconTextBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Receives true when the selected item's view type is 1 and false otherwise, on every page
     * selection.
     */
    var onItemTypeChanged: ((Boolean) -> Unit)? = null

    private var adapter: GalleryAdapter? = null

    fun setAssets(assets: List<AssetModel>) {
        // Sets the counter before the first page callback runs, so a list of 4 assets shows "1 /
        // 4" straight away.
        binding.titleText.text = "1 / ${assets.size}"
        adapter = GalleryAdapter(assets)
        binding.subtitleText.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@ItemAssetsView.adapter
            registerOnPageChangeCallback(PageChangeListener(binding, assets.size, this@ItemAssetsView))
            setCurrentItem(INITIAL_POSITION, true)
        }

        binding.imgArrowLeft.setOnClickListener {
            // The callback hides the left arrow on page 0, so this click only occurs from later
            // pages.
            binding.subtitleText.setCurrentItem(binding.subtitleText.currentItem - 1, true)
        }

        binding.imgArrowRight.setOnClickListener {
            binding.subtitleText.setCurrentItem(binding.subtitleText.currentItem + 1, true)
        }
    }

    private class PageChangeListener(
        private val binding: ItemIconTextBinding,
        private val pageCount: Int,
        private val view: ItemAssetsView
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.titleText.text = "${position + 1} / $pageCount"
            // With 3 pages, position 0 hides the left arrow, position 2 hides the right arrow, and
            // position 1 shows both.
            binding.imgArrowLeft.visibility = if (position > 0) View.VISIBLE else View.GONE
            binding.imgArrowRight.visibility = if (position < pageCount - 1) View.VISIBLE else View.GONE

            // Swiping is disabled while the current item is of view type 1
            val isVideo = view.adapter?.getItemViewType(binding.subtitleText.currentItem) == 1
            // With swiping off, the arrow buttons are the only way for the user to leave this
            // page.
            binding.subtitleText.isUserInputEnabled = !isVideo
            view.onItemTypeChanged?.invoke(view.adapter?.getItemViewType(binding.subtitleText.currentItem) == 1)
        }
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }
}
