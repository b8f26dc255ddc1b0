/*
 * Represents one recent search with an id, query text and search time, and makes it Parcelable so
 * it can be written to and rebuilt from a Parcel.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RecentSearchModel(
    val id: Long,
    val query: String,
    val searchTime: Long
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RecentSearchModel> {
        override fun createFromParcel(parcel: Parcel): RecentSearchModel {
            return RecentSearchModel(parcel)
        }

        override fun newArray(size: Int): Array<RecentSearchModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them (id, query, searchTime), and a null
     * query string makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(query)
        parcel.writeLong(searchTime)
    }
}
