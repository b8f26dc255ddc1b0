/*
 * Gives the session use case from app.usecase a name in package V1.
 */
package V1

typealias GetUserSessionUseCase = app.usecase.GetUserSessionUseCase
