/*
 * Immutable offer record made Parcelable by Parcelize; status is an OfferStatus, and both expiry
 * times stay as nullable, unparsed strings.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferModel(
    val id: Long,
    val buyerId: Long,
    val expireAt: String?,
    val inventoryId: Long,
    val paymentExpireAt: String?,
    val price: Double,
    val status: OfferStatus,
    val takeBackPrice: Double,
    val model: String?,
    val brand: String?,
    val assetUrl: String?,
    val currency: String,
) : Parcelable
