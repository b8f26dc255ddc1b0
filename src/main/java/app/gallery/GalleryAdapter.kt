/*
 * Shows a list of AssetModel entries as gallery cells, using one of two holder kinds.
 * getItemViewType returns 1 for assets of type AssetType.Image360 and 0 for every other asset, and
 * onCreateViewHolder maps that number back to a layout and holder. Both holders receive the asset
 * and its adapter position through bind. A tap on either kind of cell starts GalleryActivity with
 * the whole items list and the tapped position.
 */
package app.gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGallery360Binding as ContentTimelineBinding
import app.databinding.ItemGalleryImageBinding as FrameContainerBinding
import app.ui.common.TapListener
import app.ui.utils.DateUtils.loadImage
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.AssetModel
import com.tortalin.firstluxury.domain.model.AssetType
import com.tortalin.firstluxury.presentation.features.item.gallery.GalleryActivity

class GalleryAdapter(
    val items: List<AssetModel>
) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    /**
     * Lets onBindViewHolder call bind without knowing the subtype; position is passed so a tap can
     * open the gallery at that index.
     */
    abstract class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(asset: AssetModel, position: Int)
    }

    inner class ImageViewHolder(view: View) : GalleryViewHolder(view) {
        private val binding = FrameContainerBinding.bind(view)

        override fun bind(asset: AssetModel, position: Int) {
            // A null or blank largeThumb falls back to the full url, so an empty string such as ""
            // still loads the asset itself.
            val thumb = asset.largeThumb.takeIf { !it.isNullOrBlank() } ?: asset.url
            binding.imgGallery.loadImage(thumb, asset.smallThumb)
            binding.root.apply {
                // The listener is set again on every bind, so a recycled cell always opens the
                // position it currently shows.
                setOnClickListener {
                    context.startActivity(GalleryActivity.createIntent(context, items, position))
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class Image360ViewHolder(view: View) : GalleryViewHolder(view) {
        private val binding = ContentTimelineBinding.bind(view)

        override fun bind(asset: AssetModel, position: Int) {
            binding.view.loadContent(
                htmlUrl = asset.url,
                imageUrl = asset.smallThumb
            )
            // Taps are detected by a TapListener on the web view's touch events; this holder sets
            // no click listener on the root.
            binding.view.webView.setOnTouchListener(
                TapListener {
                    binding.root.context.startActivity(
                        GalleryActivity.createIntent(
                            context = binding.root.context,
                            assets = items,
                            position = position
                        )
                    )
                }
            )
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The literals 0 and 1 must match the branches in onCreateViewHolder; changing one without the
     * other would inflate the wrong layout.
     */
    override fun getItemViewType(position: Int): Int {
        val viewTypeImage = 0
        val viewType360 = 1
        val asset = items[position]
        return if (asset.type == AssetType.Image360) viewType360 else viewTypeImage
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryViewHolder {
        val layout = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ImageViewHolder(
                view = layout.inflate(
                    R.layout.item_gallery_image,
                    parent,
                    false
                )
            )
            else -> Image360ViewHolder(
                view = layout.inflate(
                    R.layout.item_gallery_360,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: GalleryViewHolder,
        position: Int
    ) {
        holder.bind(
            asset = items[position],
            position = position
        )
    }

}
