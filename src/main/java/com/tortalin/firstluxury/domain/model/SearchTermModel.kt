/*
 * Holds a search term record whose fields are all optional, and moves it through a Parcel.
 * writeToParcel and the Parcel constructor must read and write the same fields in the same fixed
 * order.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SearchTermModel(
    val counter: Int? = null,
    val createdAt: String? = null,
    val id: Long? = null,
    val term: String? = null,
    val updatedAt: String? = null
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes counter, createdAt, id, term and updatedAt in exactly the order the Parcel
     * constructor reads them. Strings go straight in because a Parcel string may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (counter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, counter = 5 writes 1 and then 5, while a null counter writes only 0, so
            // the reader reads one int and moves on.
            parcel.writeInt(counter)
        }
        parcel.writeString(createdAt)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(term)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchTermModel> {
        override fun createFromParcel(parcel: Parcel): SearchTermModel {
            return SearchTermModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchTermModel?> {
            return arrayOfNulls(size)
        }
    }
}
