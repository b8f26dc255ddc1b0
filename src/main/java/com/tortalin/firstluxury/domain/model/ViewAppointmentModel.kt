/*
 * Describes a viewing appointment for an inventory item and flattens it into an Android Parcel
 * field by field. Status travels as its enum constant name, and the optional inventory item is
 * preceded by an int flag of 0 or 1. The reads in CREATOR must mirror the writes in writeToParcel
 * exactly.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ViewAppointmentModel(
    val id: Long,
    val inventoryId: Long,
    val status: ViewAppointmentStatus,
    val userId: Long,
    val date: String,
    val from: String,
    val to: String,
    val createdAt: String,
    val updatedAt: String,
    val inventory: PublishItemModel? = null,
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ViewAppointmentModel> = object : Parcelable.Creator<ViewAppointmentModel> {
            // valueOf expects the constant name such as UPCOMING, not the lowercase status text,
            // and throws on anything else.
            override fun createFromParcel(parcel: Parcel) = ViewAppointmentModel(
                parcel.readLong(),
                parcel.readLong(),
                ViewAppointmentStatus.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PublishItemModel.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<ViewAppointmentModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(inventoryId)
        out.writeString(status.name)
        out.writeLong(userId)
        out.writeString(date)
        out.writeString(from)
        out.writeString(to)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        // A null inventory writes only the 0 flag and no item fields.
        if (inventory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            inventory.writeToParcel(out, flags)
        }
    }
}
