/*
 * Keeps process-wide currency state: the known currencies, the user's selected currency and the
 * chosen country's currency. Lookups take the first entry whose country or currency code matches.
 * When nothing matches, the select functions keep their previous value and the country lookups
 * return the fixed "SGD" and "S$" fallbacks.
 */
package app.ui.utils

import com.tortalin.firstluxury.domain.model.CurrencyModel
import com.tortalin.firstluxury.domain.model.UserModel

object CurrencyRegistry {

    /**
     * Assigning a new list does not run any selection again, so selectedCurrency and
     * countryCurrency keep the models picked from the old list.
     */
    var currencies = listOf(CurrencyModel.default())
        set(value) {
            field = value
        }

    fun getCurrencyCodeForCountry(countryCode: String) = currencies.firstOrNull {
        it.countryCode == countryCode
    }?.code ?: "SGD"

    fun getCurrencySymbolForCountry(countryCode: String) = currencies.firstOrNull {
        it.countryCode == countryCode
    }?.symbol ?: "S$"

    var selectedCurrency = CurrencyModel.default()

    var countryCurrency = CurrencyModel.default()

    /** The currency of the country the seller consigns from. */
    val currency: CurrencyModel get() = countryCurrency

    fun selectCountry(countryCode: String) {
        val otherCountries =
            countryCode == "other_countries" || countryCode == "all_countries"

        // Both "other_countries" and "all_countries" use the "SG" entry, and any code with no
        // matching entry leaves countryCurrency as it was.
        countryCurrency = if (otherCountries) {
            currencies.firstOrNull { it.countryCode == "SG" } ?: countryCurrency
        } else {
            currencies.firstOrNull { it.countryCode == countryCode } ?: countryCurrency
        }
    }

    fun selectCurrencyForUser(user: UserModel?) {
        selectedCurrency = currencies.firstOrNull { user?.currency == it.code }
            ?: selectedCurrency
    }

    fun selectCurrency(currency: String) {
        // A code with no entry in currencies leaves selectedCurrency unchanged.
        selectedCurrency = currencies.firstOrNull { currency == it.code } ?: selectedCurrency
    }

    /** The profile screen's name for selectCurrencyForUser. */
    fun updateFromUser(user: UserModel?) = selectCurrencyForUser(user)
}
