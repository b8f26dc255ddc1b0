/*
 * Carries one notification's data, with only id, type and read state required, and is made
 * parcelable by the Parcelize plugin.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationModel(
        val id: Long,
        val body: String?,
        val date: String?,
        val title: String?,
        val deepLink: String?,
        val imgUrl: String?,
        val type: String,
        val userId: Long?,
        val mobile: String?,
        val isRead: Boolean
) : Parcelable
