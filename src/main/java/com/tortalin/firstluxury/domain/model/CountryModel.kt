/*
 * A country record that can travel inside an Intent or Bundle. writeToParcel writes the six fields
 * in declaration order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A country of the start-up list: its code, name and phone code.
 */
data class CountryModel(
    val id: Int,
    val code: String,
    val name: String,
    val phoneCode: String,
    val regionId: Int,
    val isShippable: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(code)
        out.writeString(name)
        out.writeString(phoneCode)
        out.writeInt(regionId)
        // The Boolean travels as an int, 1 for true and 0 for false. Reading treats any nonzero
        // value as true.
        out.writeInt(if (isShippable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryModel> {
            // The three strings are asserted non-null with !!. A parcel carrying a null in any of
            // those positions fails here with NullPointerException.
            override fun createFromParcel(parcel: Parcel) = CountryModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<CountryModel>(size)
        }
    }
}
