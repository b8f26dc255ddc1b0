/*
 * fromString returns the constant whose text matches exactly, else UNKNOWN; for example, "Expired"
 * gives UNKNOWN.
 */
package com.tortalin.firstluxury.domain.model

enum class ViewAppointmentStatus(val status: String) {
    CANCELLED("cancelled"),
    UPCOMING("upcoming"),
    EXPIRED("expired"),
    UNKNOWN(""),
    ;

    companion object {
        fun fromString(status: String): ViewAppointmentStatus =
            entries.firstOrNull { it.status == status } ?: UNKNOWN
    }
}
