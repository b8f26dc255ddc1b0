/*
 * Lets X1 code use the consignment repository under the same name.
 */
package X1

typealias ConsignmentRepository = repository.ConsignmentRepository
