/*
 * Android helpers that copy text to the clipboard, open a URL through a chooser, and save a bitmap
 * as a JPEG under filesDir/images. saveBitmapAsImage takes its path from createImageFile and, when
 * the file already exists, deletes it through the content URI from getFileUri before writing it
 * again.
 */
package app.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

fun copyToClipboard(context: Context, label: String?, content: String, description: String?) {
    val clipboard: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Creates a new text clip to put on the clipboard
    val clip = ClipData.newPlainText(label, content)
    // Set the clipboard's primary clip.
    clipboard.setPrimaryClip(clip)

    // A null description copies without any message; otherwise the description is shown as a short
    // toast after the clip is set.
    description?.run {
        Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The authority is the package name plus ".provider", and FileProvider.getUriForFile throws
 * IllegalArgumentException when no provider with that authority covers the file.
 */
fun getFileUri(context: Context, file: File): Uri {
    return FileProvider.getUriForFile(
        context,
        context.applicationContext.packageName + ".provider",
        file
    )
}

/**
 * Only builds the path and makes the images directory if needed: name "42" gives
 * filesDir/images/FL_42.jpg, and the file itself is not created here.
 */
fun createImageFile(context: Context, name: String): File {
    val path = File(context.filesDir, "images")
    path.mkdir()
    return File(path, "FL_$name.jpg")
}

fun openUrl(context: Context, url: String) {
    val i = Intent()
    i.action = Intent.ACTION_VIEW
    i.data = Uri.parse(url)
    context.startActivity(Intent.createChooser(i, null))
}

fun saveBitmapAsImage(context: Context, name: String, bitmap: Bitmap): File {
    val image = createImageFile(context, name)
    var fileOutputStream: OutputStream? = null
    try {
        if (!image.exists()) {
            image.createNewFile()
        } else {
            // Drop the old image through the provider before recreating it
            val uri = getFileUri(context, image)
            // The count of deleted rows only decides which message is printed, and createNewFile
            // runs in either case.
            if (context.contentResolver.delete(uri, null, null) > 0) {
                println("File deleted")
            } else {
                println("File NOT deleted")
            }
            image.createNewFile()
        }

        // Opening with append set to false truncates, so the JPEG written at quality 90 replaces
        // any earlier bytes.
        fileOutputStream = FileOutputStream(image, false)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: SecurityException) {
        e.printStackTrace()
    }

    return image
}

/** The same, from a screen: [content] (nothing when null) onto the clipboard, [description] in a toast. */
@JvmName("copyToClipboardFrom")
fun Context.copyToClipboard(label: String?, content: String?, description: String?) =
    copyToClipboard(this, label, content.orEmpty(), description)

/** The same, from a screen. */
@JvmName("openUrlFrom")
fun Context.openUrl(url: String) = openUrl(this, url)
