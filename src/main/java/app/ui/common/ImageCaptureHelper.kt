package app.ui.common

/**
 * The photo source picker's choices for an [ImageCropFragment]: the camera or the gallery.
 */
class ImageCaptureHelper(private val fragment: ImageCropFragment<*>) {

    fun onOpenCamera() = fragment.openCamera()

    fun onSelected() = fragment.galleryLauncher.launch("image/*")
}
