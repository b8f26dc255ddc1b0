/*
 * GetUserSearchCategory names the same class as app.usecase.LoadPaymentMethods.
 */
package app.domain.usecase

typealias GetUserSearchCategory = app.usecase.LoadPaymentMethods
