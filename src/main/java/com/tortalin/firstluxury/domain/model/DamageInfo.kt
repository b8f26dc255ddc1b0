package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One damage of a consigned item: whether the seller ticked it, and the note they wrote.
 */
data class DamageInfo(
    var checked: Boolean,
    var note: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (checked) 1 else 0)
        out.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DamageInfo> {
            override fun createFromParcel(parcel: Parcel) = DamageInfo(parcel.readInt() != 0, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<DamageInfo>(size)
        }
    }
}
