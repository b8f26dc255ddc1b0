/*
 * CategoryFieldModel describes one field of a category and writes itself to an Android Parcel,
 * which CREATOR reads back into an equal copy. writeToParcel and createFromParcel must handle the
 * same fields in the same order. Each nullable non-string value is sent as a 0/1 presence flag,
 * followed by the value only when the flag is 1. Options are nested inline, so each
 * FieldOptionModel's own write and read must stay in step.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a category field.
 *
 * [options] may be null.
 */
data class CategoryFieldModel(
    val dbId: Long,
    val id: String? = null,
    val label: String? = null,
    val type: String? = null,
    val sortOrder: Int? = null,
    val options: List<FieldOptionModel>? = null
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly. A Parcel has no field names, so any
     * swap shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(dbId)
        out.writeString(id)
        out.writeString(label)
        out.writeString(type)
        // For example, sortOrder 5 writes 1 then 5, while null writes only 0. This keeps null
        // apart from a real 0.
        if (sortOrder == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(sortOrder) }
        if (options == null) out.writeInt(0) else {
            out.writeInt(1)
            // The count comes before the items, so an empty list writes 1 then 0 and reads back as
            // an empty list, not null.
            out.writeInt(options.size)
            options.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryFieldModel> {
            override fun createFromParcel(parcel: Parcel): CategoryFieldModel {
                val dbId = parcel.readLong()
                val id = parcel.readString()
                val label = parcel.readString()
                val type = parcel.readString()
                val sortOrder = if (parcel.readInt() == 0) null else parcel.readInt()
                // The first readInt is the presence flag and the second is the count, matching the
                // write order.
                val options = if (parcel.readInt() == 0) null
                              else (0 until parcel.readInt()).map { FieldOptionModel.CREATOR.createFromParcel(parcel) }
                return CategoryFieldModel(dbId, id, label, type, sortOrder, options)
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoryFieldModel>(size)
        }
    }
}
