/*
 * A brand that can be parcelled and also serves as a filter item. Filters see its title as the
 * attribute. Parcelling writes every field in constructor order, and the Creator reads them back
 * the same way.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BrandModel(
        val id: Long,
        val title: String,
        val sortOrder: Int,
        val imageUrl: String,
        var otherBrand: String? = null,
        var isSelected: Boolean = false): Parcelable, IFilterItem {

    override val filterAttr: String
        get() = title

    // Filter selection state is backed by isSelected
    override var isItemSelected: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeInt(sortOrder)
        out.writeString(imageUrl)
        // otherBrand is the one nullable string and has no presence flag; writeString accepts null
        // and readString returns it.
        out.writeString(otherBrand)
        // The Boolean is stored as an int; the reader treats any nonzero value as selected.
        out.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<BrandModel> {
        /**
         * title and imageUrl are read with !!, so a null in either position throws.
         */
        override fun createFromParcel(parcel: Parcel): BrandModel {
            return BrandModel(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0);
        }

        override fun newArray(size: Int): Array<BrandModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandModel> = Creator()
    }

}
