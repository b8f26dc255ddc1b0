/*
 * Holds the name, description and time strings of one history entry, and carries them between
 * Android components as a Parcelable that writes and reads the three strings in the same order.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HistoryItemModel(
    val name: String,
    val description: String,
    val time: String
) : Parcelable {

    /**
     * The !! asserts make a null string in the parcel throw instead of building an entry.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(time)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HistoryItemModel>{
            override fun createFromParcel(source: Parcel): HistoryItemModel {
                return HistoryItemModel(source)
            }

            override fun newArray(size: Int): Array<HistoryItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
