/*
 * Holds an asset's image URLs, owning inventory id and asset type, and carries them across Android
 * Parcels. writeToParcel and Creator.createFromParcel must stay in step field by field. Each
 * nullable Long or enum is written as a 0/1 presence flag, followed by the value only when the
 * flag is 1. The reader checks each flag before reading a value, in the same order.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AssetModel(
        val id: Long?,
        val url: String,
        val thumb: String?,
        val smallThumb: String?,
        var largeThumb: String?,
        val inventoryId: Long?,
        val type: AssetType?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id writes only the 0 flag, so no long follows for the reader to consume.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(url)
        out.writeString(thumb)
        out.writeString(smallThumb)
        out.writeString(largeThumb)
        if (inventoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(inventoryId)
        }
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum goes in by name and comes back via valueOf, which throws on a name with no
            // matching constant.
            out.writeString(type.name)
        }
    }

    class Creator : Parcelable.Creator<AssetModel> {
        override fun createFromParcel(parcel: Parcel): AssetModel {
            // Arguments are read in constructor order; url is read with !!, so a null there
            // throws.
            return AssetModel(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else AssetType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AssetModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetModel> = Creator()
    }
}
