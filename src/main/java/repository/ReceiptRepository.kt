/*
 * Gives OrderRepository the name ReceiptRepository in this package.
 */
package repository

typealias ReceiptRepository = OrderRepository
