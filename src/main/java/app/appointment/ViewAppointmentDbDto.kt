/*
 * Carries one appointment record's ids, status, date and from–to times, and its timestamps, all
 * kept as raw strings.
 */
package app.appointment

data class ViewAppointmentDbDto(
    val appointmentId: Long,
    val inventoryId: Long,
    val status: String,
    val userId: Long,
    val date: String,
    val from: String,
    val to: String,
    val createdAt: String,
    val updatedAt: String,
)
