/*
 * Lets Glide load a MediaStore content URI as a local File. The loader claims only URIs that
 * MediaStoreUtil recognizes. The fetcher resolves such a URI to its file path through the content
 * resolver. The factory gives Glide a new loader on each build.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.io.FileNotFoundException

class MediaStoreUriLoader(private val context: Context) : ModelLoader<Uri, File> {
    override fun buildLoadData(
        model: Uri,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<File> {
        // The key is the URI alone; size and options are ignored, so every request for one URI
        // shares it.
        return ModelLoader.LoadData(
            ObjectKey(model),
            MediaStoreFileFetcher(context, model)
        )
    }

    override fun handles(model: Uri): Boolean = MediaStoreUtil.isMediaStoreUri(model)
}

class MediaStoreFileFetcher(
    private val context: Context,
    private val uri: Uri
) : DataFetcher<File> {

    override fun getDataClass() = File::class.java

    override fun getDataSource() = DataSource.LOCAL

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in File>
    ) {
        // Reads the _data column of the first row, and use closes the cursor. A null cursor or an
        // empty result yields a null path.
        val path = context.contentResolver
            .query(uri, PROJECTION, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return@use cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                } else return@use null
            }

        // isEmpty is true for null as well, so File is built only from a non-empty path.
        if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(FileNotFoundException("Failed to find file path for: $uri"))
        } else {
            callback.onDataReady(File(path!!))
        }
    }

    /**
     * The query finishes inside loadData and its cursor is already closed, so there is nothing to
     * release or interrupt.
     */
    override fun cleanup() {
    }

    override fun cancel() {
    }

    internal companion object {
        val PROJECTION = arrayOf("_data")
    }
}

class Factory(private val context: Context) : ModelLoaderFactory<Uri, File> {

    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Uri, File> {
        return MediaStoreUriLoader(context)
    }

    override fun teardown() {
    }
}
