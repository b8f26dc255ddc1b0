/*
 * Holds one order as the domain layer sees it (status, delivery and pickup details, payment
 * method, line items, money totals and optional history) and moves it across Android Parcels by
 * hand. writeToParcel lays out the fields in a fixed sequence, and CREATOR.createFromParcel reads
 * them back in that same sequence. Both sides must change together, or every later field is
 * misread. Lists go as a count followed by each element's own parcel form, and nullable non-string
 * fields carry a leading 0/1 flag.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OrderModel(
    val id: Long,
    val createdAt: String?,
    val updatedAt: String?,
    val receiptNumber: String?,
    val status: OrderStatus,
    val deliveryMethod: String?,
    val paymentExpireAt: String?,
    val countryCode: String?,
    val address: String?,
    val postalCode: String?,
    val pickupDate: String?,
    val pickupTimeFrom: String?,
    val pickupTimeTo: String?,
    val paymentMethod: PaymentMethodType,
    val paymentId: String?,
    val items: MutableList<OrderItemModel>,
    val subtotal: Double = 0.0,
    val deliveryFee: Double = 0.0,
    val paymentFee: Double = 0.0,
    val totalAmount: Double = 0.0,
    val userId: Long?,
    val type: OrderType?,
    val formUrl: String?,
    val history: List<HistoryItemModel>?,
    val currency: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(receiptNumber)
        // The status goes through writeParcelable, which also records its class name. It is read
        // back with readParcelable using this class's loader, and the read then asserts non-null.
        parcel.writeParcelable(status, flags)
        parcel.writeString(deliveryMethod)
        parcel.writeString(paymentExpireAt)
        parcel.writeString(countryCode)
        parcel.writeString(address)
        parcel.writeString(postalCode)
        parcel.writeString(pickupDate)
        parcel.writeString(pickupTimeFrom)
        parcel.writeString(pickupTimeTo)
        // The payment method writes its own fields inline with no header, so createFromParcel must
        // call PaymentMethodType.createFromParcel at exactly this point.
        paymentMethod.writeToParcel(parcel, flags)
        parcel.writeString(paymentId)
        // The count goes first so the reader knows how many item records follow; an empty list
        // writes 0 and nothing else.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(subtotal)
        parcel.writeDouble(deliveryFee)
        parcel.writeDouble(paymentFee)
        parcel.writeDouble(totalAmount)
        // Nullable values are prefixed with a presence flag
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The type travels as its constant name and is rebuilt with valueOf, which throws if
            // the name no longer matches a constant.
            parcel.writeString(type.name)
        }
        // No flag is needed here because writeString already encodes a null string.
        parcel.writeString(formUrl)
        if (history == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Inside the presence flag, history repeats the count-then-elements layout used for
            // items.
            parcel.writeInt(history.size)
            history.forEach { it.writeToParcel(parcel, flags) }
        }
        // Currency is non-null in the constructor, so the reader asserts the string with !! and
        // throws if a null arrived.
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderModel> {
        override fun createFromParcel(parcel: Parcel): OrderModel {
            return OrderModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(OrderModel::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                PaymentMethodType.createFromParcel(parcel),
                parcel.readString(),
                with(ArrayList<OrderItemModel>()){
                    val size = parcel.readInt()
                    // IntRange(1, size) covers size values: a size of 3 gives 1, 2, 3, and a size
                    // of 0 gives an empty range, so no item is read.
                    IntRange(1, size).forEach { _ ->
                        add(parcelableCreator<OrderItemModel>().createFromParcel(parcel))
                    }
                    this
                },
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else OrderType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else with(ArrayList<HistoryItemModel>()){
                    val size = parcel.readInt()
                    IntRange(1, size).forEach { _ ->
                        add(HistoryItemModel.CREATOR.createFromParcel(parcel))
                    }
                    this
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
