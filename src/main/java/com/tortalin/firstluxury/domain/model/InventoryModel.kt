/*
 * Wraps an optional inventory id and carries it between Android components as a Parcelable.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InventoryModel(
    val id: Long?
): Parcelable{
    /**
     * Reads the marker that writeToParcel writes first: 0 means the id was null, and any other
     * value means a long follows.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() ==0) {
            null
        } else {
            parcel.readLong()
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int marker lets a null id round-trip as distinct from a real id such as 0.
        if(id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InventoryModel> {
            override fun createFromParcel(source: Parcel): InventoryModel {
                return InventoryModel(source)
            }

            override fun newArray(size: Int): Array<InventoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
