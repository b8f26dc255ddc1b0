/*
 * Aliases repository.UserRepository here, so both names denote one type.
 */
package app.usecase

typealias UserRepository = repository.UserRepository
