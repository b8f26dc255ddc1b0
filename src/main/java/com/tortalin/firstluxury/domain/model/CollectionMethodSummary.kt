/*
 * CollectionMethodSummary holds the choices for how an order is collected: country, city,
 * door-step and local flags, address, postal code and a time slot. It moves between components as
 * a Parcelable. The country is nested through CountryModel's own writeToParcel and CREATOR. The
 * two nullable Booleans are stored as tri-state pairs of ints. All fields are mutable, so the
 * summary can be filled in step by step before it is parceled.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CollectionMethodSummary(
    var country: CountryModel?,
    var city: String? = null,
    var isDoorStep: Boolean? = null,
    var isLocal: Boolean? = null,
    var address: String?,
    var postalCode: String?,
    var slotDate: String?,
    var slotTime: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag comes first, then CountryModel's fields written inline.
        if (country == null) out.writeInt(0) else { out.writeInt(1); country!!.writeToParcel(out, flags) }
        out.writeString(city)
        // This is a tri-state encoding: null writes 0, true writes 1,1 and false writes 1,0.
        if (isDoorStep == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isDoorStep!!) 1 else 0) }
        if (isLocal == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isLocal!!) 1 else 0) }
        // The strings are written directly, since readString gives back null for a null written by
        // writeString.
        out.writeString(address)
        out.writeString(postalCode)
        out.writeString(slotDate)
        out.writeString(slotTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionMethodSummary> {
            override fun createFromParcel(parcel: Parcel): CollectionMethodSummary {
                // The read order mirrors writeToParcel step for step.
                val country = if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel)
                val city = parcel.readString()
                // The flag decides null. Otherwise any nonzero second int means true.
                val isDoorStep = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isLocal = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val address = parcel.readString()
                val postalCode = parcel.readString()
                val slotDate = parcel.readString()
                val slotTime = parcel.readString()
                return CollectionMethodSummary(country, city, isDoorStep, isLocal, address, postalCode, slotDate, slotTime)
            }

            override fun newArray(size: Int) = arrayOfNulls<CollectionMethodSummary>(size)
        }
    }
}
