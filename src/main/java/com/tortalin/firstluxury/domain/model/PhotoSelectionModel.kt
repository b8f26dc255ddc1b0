/*
 * Holds a photo selection of an integer type, with an optional local file and uploaded URL, and
 * flattens it to a Parcel. The Parcel constructor must read in the order writeToParcel writes:
 * int, serializable file, then string.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class PhotoSelectionModel(
    val type: Int,
    var image: File? = null,
    var uploadedUrl: String? = null,
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        type = parcel.readInt(),
        image = parcel.readSerializable() as File?,
        uploadedUrl = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(type)
            // File is Serializable, and a null image is written and read back as null.
            writeSerializable(image)
            writeString(uploadedUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<PhotoSelectionModel> {
        override fun createFromParcel(`in`: Parcel): PhotoSelectionModel {
            return PhotoSelectionModel(`in`)
        }

        override fun newArray(size: Int): Array<PhotoSelectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
