package app.usecase

import repository.ConsignmentRepository

/**
 * Only holds the ConsignmentRepository passed in at construction.
 */
class UseCaseHolder(private val repository: ConsignmentRepository) {

}
