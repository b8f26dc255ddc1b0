/*
 * Shows the assets passed in the intent as a horizontal pager with a "page / total" counter and
 * left and right arrow buttons. The adapter reports zoom changes, which turn swiping off and hide
 * the counter card. Each page selection updates the counter and arrows, and turns swiping off on
 * pages of view type 1. Back first undoes a swiping lock by rebinding the current page, and only
 * closes the screen when swiping is on. createIntent writes the two extras that onCreate reads.
 */
package com.tortalin.firstluxury.presentation.features.item.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.databinding.ActivityGalleryBinding
import app.ui.common.BindingActivity
import extensions.applyEdgeToEdge
import extensions.applyInsetsPadding
import extensions.hide
import extensions.show
import app.click.GalleryAdapter
import com.tortalin.firstluxury.domain.model.AssetModel

class GalleryActivity: BindingActivity<ActivityGalleryBinding>(
    ActivityGalleryBinding::inflate) {

    private var adapter: GalleryAdapter? = null

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        applyInsetsPadding()

        // A missing extra gives an empty list, so the counter then reads "1 / 0".
        val gallery = intent.getParcelableArrayListExtra<AssetModel>("GALLERY").orEmpty()
        val pager = binding.pager
        val counter = binding.tvCounter

        // Set before the page callback is registered, so the first page shows a counter even
        // before any selection.
        counter.text = "1 / ${gallery.size}"
        adapter = GalleryAdapter(gallery)
            .apply {
                onStateChanged = { zoomed ->
                    pager.isUserInputEnabled = !zoomed
                    if (zoomed) binding.cardCounter.hide() else binding.cardCounter.show()
                }
            }

        pager.orientation = ORIENTATION_HORIZONTAL
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(
            object: OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    counter.text = "${position + 1} / ${gallery.size}"

                    binding.imgArrowLeft.visibility = if (position > 0) View.VISIBLE else View.GONE
                    // With 3 assets, position 2 hides the right arrow and position 0 hides the
                    // left one.
                    binding.imgArrowRight.visibility = if (position < (gallery.size-1)) View.VISIBLE else View.GONE

                    // swiping stays off on pages of view type 1
                    val itemType = adapter?.getItemViewType(position) ?: 0
                    val isVideo = itemType == 1
                    pager.isUserInputEnabled = !isVideo
                }
            })

        val index = intent.getIntExtra("POSITION", DEFAULT_INDEX)
        // A POSITION at or past the list size opens the first page, so 5 with 3 assets shows page
        // 0.
        if (index < gallery.size) binding.pager.setCurrentItem(index, true)
        else binding.pager.setCurrentItem(DEFAULT_INDEX, true)

        binding.toolbar.setNavigationOnClickListener { back() }
        // The arrows are hidden at the ends of the list, so a tap only arrives when a neighbouring
        // page exists.
        binding.imgArrowLeft.setOnClickListener { binding.pager.currentItem-- }
        binding.imgArrowRight.setOnClickListener { binding.pager.currentItem++ }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Swiping is off both while zoomed and on view type 1 pages, so in either case back resets
        // the page and re-enables swiping instead of closing.
        if (!binding.pager.isUserInputEnabled) {
            adapter?.notifyItemChanged(binding.pager.currentItem)
            binding.pager.isUserInputEnabled = true
            binding.cardCounter.show()
        }
        else super.onBackPressed()
    }

    // ========================================================= Navigation
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The keys must match the ones read in onCreate.
         */
        fun createIntent(context: Context, assets: List<Parcelable>, position: Int): Intent = Intent(context,GalleryActivity::class.java).apply {
            putParcelableArrayListExtra("GALLERY", ArrayList(assets))
            putExtra("POSITION", position)
        }
    }

}
