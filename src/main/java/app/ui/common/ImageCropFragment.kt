package app.ui.common

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.ui.utils.createImageFile
import app.ui.utils.getFileUri
import app.ui.utils.saveBitmapAsImage
import java.io.File

/**
 * A fragment that takes an image for the slot at pendingImageIndex, from the camera or the
 * gallery, offers it for cropping and hands the result to onImageReady. Files are named after
 * getFilePrefix and the slot.
 */
abstract class ImageCropFragment<B : ViewBinding>(inflate: (LayoutInflater) -> B) :
    BindingFragment<B>(inflate) {

    var pendingImageIndex = 0

    private var cameraUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (cameraUri == null) cameraUri = savedInstanceState?.getParcelable("camera_uri")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("camera_uri", cameraUri)
    }

    internal val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) onPicked(uri)
        }

    internal val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            if (saved) onPicked(cameraUri!!)
        }

    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")?.let { onCropped(it) }
        }

    abstract fun getFilePrefix(): String

    abstract fun onImageReady(file: File, index: Int)

    fun openCamera() {
        val file = createImageFile(requireContext(), "${getFilePrefix()}_camera")
        cameraUri = getFileUri(requireContext(), file)
        cameraLauncher.launch(cameraUri!!)
    }

    /**
     * Opens the uCrop screen on file; false when no crop screen is installed.
     */
    fun startCrop(file: File): Boolean {
        val context = requireContext()
        val intent = Intent().setClassName(context, "com.yalantis.ucrop.UCropActivity")
            .putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(file))
            .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(File(context.cacheDir, "crop_" + file.name)))
        if (intent.resolveActivity(context.packageManager) == null) return false
        cropLauncher.launch(intent)
        return true
    }

    /** The picked picture, saved as this slot's file, goes to cropping, or straight on without a crop screen. */
    private fun onPicked(uri: Uri) {
        val file = saveSlotImage(uri)
        if (!startCrop(file)) onImageReady(file, pendingImageIndex)
    }

    private fun onCropped(uri: Uri) = onImageReady(saveSlotImage(uri), pendingImageIndex)

    private fun saveSlotImage(uri: Uri): File {
        val bitmap = requireContext().contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        return saveBitmapAsImage(requireContext(), "${getFilePrefix()}_$pendingImageIndex", bitmap)
    }
}
