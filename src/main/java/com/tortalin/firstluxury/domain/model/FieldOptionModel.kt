/*
 * Holds one selectable filter option, an id and a label with a mutable selection flag, and exposes
 * it to filter code through IFilterItem. It travels between Android components as a Parcelable,
 * and the parcel constructor must read id, label and then selection in the order writeToParcel
 * writes them.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FieldOptionModel(
    val id: String? = null,
    val label: String? = null,
    var isSelected: Boolean = false
): Parcelable, IFilterItem {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(label)
        // Stored as 1 or 0, and the reader treats any non-zero int as selected.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override var isItemSelected: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    override val filterAttr: String?
        get() = label

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FieldOptionModel> {
            override fun createFromParcel(parcel: Parcel): FieldOptionModel {
                return FieldOptionModel(parcel)
            }

            override fun newArray(size: Int): Array<FieldOptionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
