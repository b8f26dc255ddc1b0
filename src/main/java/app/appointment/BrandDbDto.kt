/*
 * Brand row whose sort_order and image_url JSON keys Gson maps onto camel-case fields.
 */
package app.appointment

import com.google.gson.annotations.SerializedName

data class BrandDbDto(
    val id: Long,
    val title: String,
    @field:SerializedName("sort_order")
    val sortOrder: Int,
    @field:SerializedName("image_url")
    val imageUrl: String,
)
