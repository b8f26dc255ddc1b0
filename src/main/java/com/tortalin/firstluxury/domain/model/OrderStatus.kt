/*
 * Lists the order states the app shows, each pairing a string resource id for its label with the
 * status string used on the server side. fromServerData turns server fields into a constant, and
 * the Parcelable members send a constant as its name.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.tortalin.firstluxury.R

enum class OrderStatus(val title: Int) : Parcelable {
    PENDING_PAYMENT(R.string.OrderStatus1) {
        override val status: String
            get() = "pending"
    },
    PAID(R.string.OrderStatus2) {
        override val status: String
            get() = "paid"
    },
    PENDING_DELIVERY(R.string.OrderStatus5) {
        // This shares "paid" with PAID, so the status string alone cannot tell the two apart; only
        // fromServerData separates them, using fulfillment.
        override val status: String
            get() = "paid"
    },
    SHIPPED(R.string.OrderStatus3      ) {
        override val status: String get() = "shipped"
    },

    UNKNOWN(R.string.unknown) {
        override val status: String get() = "unknown"
    },
    ALL(R.string.filter_all) {
        override val status: String
            get() = "all"
    };

    abstract val status: String

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OrderStatus> {

        /**
         * For example, ("paid", "packed") gives PENDING_DELIVERY, ("paid", null) gives PAID, and a
         * null or unrecognised status falls through to UNKNOWN.
         */
        fun fromServerData(serverStatus: String?, fulfillment: String?): OrderStatus {

            serverStatus?.let {
                when (it) {
                    "all" -> return ALL
                    "pending" -> return PENDING_PAYMENT
                    "paid" -> return if (fulfillment == "packed") {
                        PENDING_DELIVERY
                    } else {
                        PAID
                    }
                    "shipped" -> return SHIPPED
                }
            }

            return UNKNOWN

        }

        override fun createFromParcel(parcel: Parcel): OrderStatus {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }
}
