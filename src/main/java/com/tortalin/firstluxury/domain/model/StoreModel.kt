/*
 * Describes a store location that can be parcelled and used as a selectable filter item. Its
 * filter label comes from displayText, and its selection state is kept in the mutable isSelected
 * field, which isItemSelected reads and writes.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StoreModel(
    val id: Int,
    val country: String,
    val city: String?,
    val countryCode: String,
    var isSelected: Boolean = false
) : Parcelable, IFilterItem {
    val displayText: String
        get() {
            // Shows only the country when city is null or equals the country ignoring case, so
            // Singapore with singapore gives Singapore, while France with Paris gives "France •
            // Paris".
            return if (city == null || country.equals(city, ignoreCase = true)) country else "$country \u2022 $city"
        }

    override val filterAttr: String get() = displayText

    companion object CREATOR : Parcelable.Creator<StoreModel> {
        override fun createFromParcel(parcel: Parcel): StoreModel {
            // Reads in writeToParcel order, country and countryCode must be non-null, and
            // isSelected is rebuilt from its 0/1 int.
            return StoreModel(
                id = parcel.readInt(),
                country = parcel.readString()!!,
                city = parcel.readString(),
                countryCode = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StoreModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override var isItemSelected: Boolean
        get() = isSelected
        set(selected) {
            isSelected = selected
        }
}
