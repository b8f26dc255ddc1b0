/*
 * Applies a store picked in the panel, then reruns selectCountry with the same name; the !!
 * requires a country to be selected first.
 */
package com.tortalin.firstluxury.presentation.features.consignment.collection_method

class StoreSelectHandler(private val activity: CollectionMethodActivity): (String) -> Unit {
    override fun invoke(storeName: String) {
        with (activity) {
            viewModel.setSelectedCity(storeName)
            updateStoreSelection(storeName)
            selectCountry(viewModel.selectedCountry!!, storeName)
        }
    }
}
