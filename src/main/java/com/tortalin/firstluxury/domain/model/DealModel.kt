package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A deal price for one item; start and end times are in milliseconds, null when not set.
 */
data class DealModel(
    val id: Long,
    val inventoryId: Long,
    val price: Double,
    val startTime: Long?,
    val endTime: Long?
) : Parcelable {

    /**
     * A deal without an end time is always on; one with an end time is on once its start time has
     * passed and until the end time, as the deal countdown shows it.
     */
    fun isValid(): Boolean {
        val now = System.currentTimeMillis()
        return endTime == null || (startTime != null && startTime < now && now < endTime)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(inventoryId)
        out.writeDouble(price)
        out.writeValue(startTime)
        out.writeValue(endTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealModel> {
            override fun createFromParcel(parcel: Parcel) = DealModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readValue(Long::class.java.classLoader) as Long?
            )

            override fun newArray(size: Int) = arrayOfNulls<DealModel>(size)
        }
    }
}
