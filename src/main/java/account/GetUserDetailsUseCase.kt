/*
 * Lets account code call UserCurrencyUseCase GetUserDetailsUseCase, with no new type.
 */
package account

typealias GetUserDetailsUseCase = b2.UserCurrencyUseCase
