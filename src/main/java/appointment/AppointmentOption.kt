package appointment

/** The store's viewing time slots, two hours each from 10:00 to 18:00: [label] is the start, [description] the end. */
enum class AppointmentOption(val label: String, val description: String) {
    MORNING("10:00", "12:00"),
    MIDDAY("12:00", "14:00"),
    AFTERNOON("14:00", "16:00"),
    LATE_AFTERNOON("16:00", "18:00"),
}
