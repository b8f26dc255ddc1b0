package images

import android.widget.ImageView
import app.ui.utils.DateUtils.loadImage

object ImageLoader {
    fun load(view: ImageView, url: String?, placeholder: String?) = view.loadImage(url, placeholder)
}
