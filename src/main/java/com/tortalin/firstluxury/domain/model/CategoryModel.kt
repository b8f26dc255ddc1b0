/*
 * CategoryModel is a product category that can be selected in a filter list and passed through an
 * Android Parcel. isItemSelected reads and writes the same isSelected flag that gets parceled, so
 * the selection survives the round trip. The write side and CREATOR share one fixed field order.
 * The nested field list uses a presence flag, then a count, then each CategoryFieldModel written
 * inline.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

/** Represents a product category. */
data class CategoryModel(
    val id: Long,
    val title: String,
    val imageUrl: String?,
    val sortOrder: Int,
    var fields: List<CategoryFieldModel>? = null,
    var isSelected: Boolean = false
) : Parcelable, IFilterItem {

    /**
     * The title is the text the filter shows for this item.
     */
    override val filterAttr: String get() = title

    override var isItemSelected: Boolean
        get() = isSelected
        set(isSelected) {
            this.isSelected = isSelected
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeInt(sortOrder)
        // fields is a var, so Kotlin will not smart-cast it after the null check, and the !!
        // operators reassert it.
        if (fields == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(fields!!.size)
            fields!!.forEach { it.writeToParcel(out, flags) }
        }
        // Selection is written last as 1 or 0. When read, any nonzero value becomes true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryModel> {
            override fun createFromParcel(parcel: Parcel): CategoryModel {
                val id = parcel.readLong()
                // The title is declared non-null, so readString's nullable result is asserted
                // here.
                val title = parcel.readString()!!
                val imageUrl = parcel.readString()
                val sortOrder = parcel.readInt()
                val fields = if (parcel.readInt() == 0) null
                             else {
                                 val n = parcel.readInt()
                                 // Each element is read in turn from the current parcel position,
                                 // n times, in the order it was written.
                                 MutableList(n) { CategoryFieldModel.CREATOR.createFromParcel(parcel) }
                             }
                val isSelected = parcel.readInt() != 0
                return CategoryModel(id, title, imageUrl, sortOrder, fields, isSelected)
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoryModel>(size)
        }
    }
}
