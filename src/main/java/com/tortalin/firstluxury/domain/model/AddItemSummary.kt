/*
 * Holds the state of an item being added (brand, prices, condition, photos, damage and completion
 * details) and carries it between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor form one pair: they must write and read the fields in exactly the
 * same order, because a Parcel has no field names. Nullable numbers and Booleans go out as a
 * presence int followed by the value. Lists go out as a count followed by each element's own
 * parcel form. CREATOR is the entry point Android uses to rebuild an instance from the Parcel.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AddItemSummary(
    var brand: String? = null,
    var otherBrand: String? = null,
    var category: String? = null,
    var takeBackPrice: Double? = null,
    var purchasePrice: Double? = null,
    var isMinOfferPrice: Boolean = false,
    var minOfferPrice: Double? = null,
    var model: String? = null,
    var condition: String? = null,
    var isNew: Boolean? = null,
    var size: String? = null,
    var photos: List<PhotoSelectionModel> = emptyList(),
    var receipts: List<PhotoSelectionModel> = emptyList(),
    var isDamage: Boolean? = null,
    var damageInfo: List<DamageInfo> = emptyList(),
    var othersDamage: String? = null,
    var isCompletionSet: Boolean? = null,
    var completionSet: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brand)
        dest.writeString(otherBrand)
        dest.writeString(category)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val takeBackPrice = takeBackPrice
        // The local copy lets the smart cast to Double work, since the var property could change
        // between the null check and the write.
        if (takeBackPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(takeBackPrice)
        }
        val purchasePrice = purchasePrice
        if (purchasePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(purchasePrice)
        }
        // This Boolean is non-null, so it takes a single int with no presence flag; for example,
        // true writes 1.
        dest.writeInt(if (isMinOfferPrice) 1 else 0)
        val minOfferPrice = minOfferPrice
        if (minOfferPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minOfferPrice)
        }
        dest.writeString(model)
        dest.writeString(condition)
        val isNew = isNew
        // A nullable Boolean takes up to two ints: null writes [0], false writes [1, 0] and true
        // writes [1, 1].
        if (isNew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNew) 1 else 0)
        }
        dest.writeString(size)
        val photos = photos
        // The reader uses this count to know how many elements follow; an empty list writes only
        // 0.
        dest.writeInt(photos.size)
        for (photo in photos) {
            // Each photo writes its own layout, which must match what PhotoSelectionModel.CREATOR
            // reads in the constructor below.
            photo.writeToParcel(dest, flags)
        }
        val receipts = receipts
        dest.writeInt(receipts.size)
        for (receipt in receipts) {
            receipt.writeToParcel(dest, flags)
        }
        val isDamage = isDamage
        if (isDamage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDamage) 1 else 0)
        }
        val damageInfo = damageInfo
        dest.writeInt(damageInfo.size)
        for (info in damageInfo) {
            info.writeToParcel(dest, flags)
        }
        dest.writeString(othersDamage)
        val isCompletionSet = isCompletionSet
        if (isCompletionSet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCompletionSet) 1 else 0)
        }
        dest.writeString(completionSet)
    }

    /**
     * Positional arguments map to the primary constructor's parameters in declaration order, and
     * each read mirrors one write above; changing a write without its matching read shifts every
     * later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        mutableListOf<PhotoSelectionModel>().apply {
            // A count of 0 produces an empty mutable list.
            val count = parcel.readInt()
            repeat(count) { add(PhotoSelectionModel.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<PhotoSelectionModel>().apply {
            val count = parcel.readInt()
            repeat(count) { add(PhotoSelectionModel.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        mutableListOf<DamageInfo>().apply {
            val count = parcel.readInt()
            repeat(count) { add(DamageInfo.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
    )

    /**
     * Delegates to the private constructor, so rebuilding from a Parcel is only possible through
     * CREATOR.
     */
    class Creator : Parcelable.Creator<AddItemSummary> {
        override fun createFromParcel(source: Parcel): AddItemSummary {
            return AddItemSummary(source)
        }

        override fun newArray(size: Int): Array<AddItemSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddItemSummary> = Creator()
    }
}
