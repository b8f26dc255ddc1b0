/*
 * Immutable order line, Parcelable via Parcelize; offerId, thumb and location are optional, model
 * and brand required.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderItemModel(
    val id: Long,
    val offerId: Long?,
    val sellingPrice: Double,
    val model: String,
    val brand: String,
    val thumb: String?,
    val location: StoreModel?,
    val currency: String
) : Parcelable
