/*
 * One timeline entry: a raw date-time string plus the title and description shown with it.
 */
package app.timeline

data class TimeLineItem(
    val dateTime: String,
    val title: String,
    val description: String
)
