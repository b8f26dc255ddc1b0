/*
 * Records one search query with its time as a Long.
 */
package app.appointment

data class RecentSearchDbDto(
    val id: Long,
    val query: String,
    val searchTime: Long
)
