package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One damage of a consigned item: its id and title, whether the seller ticked it, and the note
 * they wrote. The entry with id -1 is "other", whose note stands for its title.
 */
data class DamageInfo(
    val id: Int,
    val title: String,
    var checked: Boolean,
    var note: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeInt(if (checked) 1 else 0)
        out.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DamageInfo> {
            override fun createFromParcel(parcel: Parcel) =
                DamageInfo(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<DamageInfo>(size)
        }
    }
}
