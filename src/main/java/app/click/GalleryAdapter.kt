/*
 * Feeds a gallery RecyclerView with two row kinds: a 360-degree view for Image360 assets and a
 * zoomable photo view for every other type. getItemViewType picks the kind, onCreateViewHolder
 * inflates the matching layout, and binding goes through the shared AssetViewHolder.bind. Photo
 * rows report zoom changes through onStateChanged.
 */
package app.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.AssetModel
import com.tortalin.firstluxury.domain.model.AssetType
import databinding.RowImage360Binding
import databinding.RowPhotoBinding
import app.ui.utils.DateUtils.loadImage

class GalleryAdapter(
    val assets: List<AssetModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Receives true while a photo is zoomed in, false once it is back at or below 1x scale.
     */
    var onStateChanged: ((Boolean) -> Unit)? = null
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 1 must match what getItemViewType returns for Image360; any other value gets a
        // photo row.
        return if (viewType == 1) {    // Image360View
            val v360 = inflater.inflate(R.layout.row_image360, parent, false)
            Image360ViewHolder(v360)
        } else {
            val vRow = inflater.inflate(R.layout.row_photo, parent, false)
            PhotoViewHolder(vRow)
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made in onCreateViewHolder extends AssetViewHolder, so the cast below
        // holds.
        val asset = assets[position]
        (holder as AssetViewHolder).bind(asset)
    }
    
    override fun getItemCount() = assets.size
    
    override fun getItemViewType(position: Int): Int {
        return if (assets[position].type == AssetType.Image360) {
            1    // Image360View
        } else {
            0    // PhotoView
        }
    }
    
    inner class Image360ViewHolder(view: View) : AssetViewHolder(view) {
        
        val binding = RowImage360Binding.bind(view)
        
        override fun bind(asset: AssetModel) {
            binding.container.loadContent(asset.url, asset.smallThumb)
        }
    }
    
    /**
     * A {@link RecyclerView.ViewHolder} that manages display for an image.
     */
    inner class PhotoViewHolder(view: View) : AssetViewHolder(view) {
        
        val binding = RowPhotoBinding.bind(view)
        
        init {
            // Registered once per holder because holders are reused; the listener reads
            // onStateChanged at each change, so replacing the callback later still takes effect.
            binding.imgGallery.setOnScaleChangeListener { _, _, _ ->
                onStateChanged?.invoke(binding.imgGallery.scale > 1F)
            }
            
            // Three zoom steps: 1x, 1.5x and 3x.
            binding.imgGallery.setScaleLevels(1.0F, 1.5F, 3.0F)
        }
        
        override fun bind(asset: AssetModel) {
            binding.imgGallery.loadImage(asset.url, asset.largeThumb)
            binding.imgGallery.scaleType = ImageView.ScaleType.FIT_CENTER
            // Scale resets on every bind because a recycled holder would otherwise keep the zoom
            // of the photo it showed before.
            binding.imgGallery.scale = 1.0F
        }
    }
    
    abstract inner class AssetViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        abstract fun bind(asset: AssetModel)
    }
}
