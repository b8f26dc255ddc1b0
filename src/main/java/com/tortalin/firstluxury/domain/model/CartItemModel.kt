/*
 * Holds one cart entry: its inventory item, prices, optional offer and deal, and store location.
 * It can travel between Android components as a Parcelable. It also exposes its deal, sold state
 * and sold price through DealContainer. The parcel constructor and writeToParcel must handle the
 * fields in the same order, with an int presence flag before each nullable number or nested
 * object. getPrice chooses between a valid deal price and the selling price.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CartItemModel(
    val id: Long,
    val cartId: Long,
    val inventoryId: Long,
    val unavailable: Boolean,
    val createdAt: String,
    val paymentExpireAt: String?,
    val offerPaymentExpiredAt: String? = null,
    val model: String?,
    val categoryTitle: String,
    val brand: String,
    val assetUrl: String?,
    val sellingPrice: Double,
    val isUpdatedPrice: Boolean,
    val offerId: Long?,
    val offerPrice: Double?,
    val deal: DealModel?,
    val status: Int? = null,
    val soldPrice: Double? = null,
    val currency: String,
    val location: StoreModel?
) : Parcelable, DealContainer {
    // Status 2 marks the item as sold
    override val isDealSold get() = status != null && status == 2
    override val itemDeal: DealModel? get() = deal
    override val dealSoldPrice: Double? get() = soldPrice

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or reordering a
     * field means changing both. The non-null string fields use !!, so a parcel holding null for
     * one of them throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else DealModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) StoreModel.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings are written directly, since writeString can store null. Nullable numbers
     * and nested models get a flag first, because readLong and readDouble cannot represent null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(cartId)
        out.writeLong(inventoryId)
        out.writeInt(if (unavailable) 1 else 0)
        out.writeString(createdAt)
        out.writeString(paymentExpireAt)
        out.writeString(offerPaymentExpiredAt)
        out.writeString(model)
        out.writeString(categoryTitle)
        out.writeString(brand)
        out.writeString(assetUrl)
        out.writeDouble(sellingPrice)
        out.writeInt(if (isUpdatedPrice) 1 else 0)
        // For example, offerId 42 writes 1 then 42, while null writes only 0, and the constructor
        // reads the flag to decide whether to read a value.
        if (offerId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(offerId)
        }
        if (offerPrice == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(offerPrice)
        }
        if (deal == null) out.writeInt(0)
        else {
            out.writeInt(1)
            deal.writeToParcel(out, flags)
        }
        if (status == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(status)
        }
        if (soldPrice == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(soldPrice)
        }
        out.writeString(currency)
        if (location == null) out.writeInt(0)
        else {
            out.writeInt(1)
            location.writeToParcel(out, flags)
        }
    }

    /**
     * Takes the deal price only when a deal exists and its isValid returns true. Otherwise it
     * falls back to sellingPrice, and offerPrice is never used. For example, with sellingPrice 100
     * and a valid deal priced 80, the result is 80.
     */
    fun getPrice(): Double {
        return if (deal != null && deal.isValid()) {
            deal.price
        } else {
            sellingPrice
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItemModel> =
            object : Parcelable.Creator<CartItemModel> {

                override fun createFromParcel(parcel: Parcel): CartItemModel {
                    return CartItemModel(parcel)
                }

                override fun newArray(size: Int): Array<CartItemModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
