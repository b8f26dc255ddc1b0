package app.consign.ui

import app.database.AuthTokenStore

/** The country the seller consigns from ("SG", "ID" or "other_countries"), empty until chosen. */
class ConsignRepository(private val store: AuthTokenStore) {

    fun getCountry(): String = store.getDeliveryScope()

    fun saveCountry(code: String) = store.setDeliveryScope(code)
}
