/*
 * Gives OfferRepository the name ItemRepository in this package.
 */
package repository

typealias ItemRepository = OfferRepository
