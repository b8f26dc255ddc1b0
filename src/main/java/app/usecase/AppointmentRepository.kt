/*
 * Lets this package use the repository interface without an import.
 */
package app.usecase

typealias AppointmentRepository = repository.AppointmentRepository
