/*
 * Defines the listing statuses, each pairing a string term with a title resource and an empty-list
 * message resource. A status travels in a Parcel as its constant name and is read back through
 * valueOf, which throws if the name is not one of the five constants.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.tortalin.firstluxury.R

enum class ListingType(val term: String,
                       val title: Int,
                       val emptyMessage: Int) : Parcelable {
    PUBLISHED("published", R.string.product_status_active, R.string.no_active_products),
    PENDING("pending", R.string.product_status_pending, R.string.no_product_pending_products),
    REJECTED("rejected", R.string.product_status_rejected, R.string.no_product_products),
    SOLD("sold", R.string.product_status_sold, R.string.no_product_products),
    UNKNOWN("unknown", R.string.app_name, R.string.no_product_products);

    /**
     * Matches the term rather than the name, so "sold" gives SOLD, while any other text, including
     * "Sold", falls to UNKNOWN; the constant it is called on plays no part.
     */
    fun getType(type: String) = when (type) {
        PUBLISHED.term -> PUBLISHED
        PENDING.term -> PENDING
        REJECTED.term -> REJECTED
        SOLD.term -> SOLD
        else -> UNKNOWN
    }

    companion object CREATOR : Parcelable.Creator<ListingType> {
        override fun createFromParcel(parcel: Parcel): ListingType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ListingType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
