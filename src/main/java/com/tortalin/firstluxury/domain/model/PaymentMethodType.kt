/*
 * Maps payment method terms to enum constants and lets a constant travel through an Android
 * Parcel. getType turns a raw term into a constant, and writeToParcel with
 * CREATOR.createFromParcel round-trips a constant by its name.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class PaymentMethodType(val term: String) : Parcelable {
    BANK_TRANSFER("transfer"), CREDIT_CARD("credit"), VIRTUAL_ACCOUNT("virtual_acc"), NONE("");

    /**
     * Null, empty or unmatched input yields NONE; for example "credit" yields CREDIT_CARD, while
     * "CREDIT_CARD" yields NONE because matching uses term, not name.
     */
    fun getType(type: String?): PaymentMethodType {
        return if (type.isNullOrEmpty()) {
            NONE
        } else {
            when (type) {
                BANK_TRANSFER.term -> BANK_TRANSFER
                CREDIT_CARD.term -> CREDIT_CARD
                VIRTUAL_ACCOUNT.term -> VIRTUAL_ACCOUNT
                else -> NONE
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name, not term, is written so that createFromParcel can rebuild it with
        // valueOf.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodType> {
        override fun createFromParcel(`in`: Parcel): PaymentMethodType {
            return PaymentMethodType.valueOf(`in`.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentMethodType?> {
            return arrayOfNulls(size)
        }
    }
}
