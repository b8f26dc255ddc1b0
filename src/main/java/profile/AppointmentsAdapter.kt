package profile

/** The me tab's appointments list under the name ProfileFragment gives it. */
typealias AppointmentsAdapter = app.profile.ProfileAdapter
