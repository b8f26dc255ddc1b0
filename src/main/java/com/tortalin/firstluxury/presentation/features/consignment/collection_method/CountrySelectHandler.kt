/*
 * Forwards a country picked in the selection panel to the activity's selectCountry, which filters
 * stores and switches forms.
 */
package com.tortalin.firstluxury.presentation.features.consignment.collection_method

import com.tortalin.firstluxury.domain.model.CountryModel

class CountrySelectHandler(private val activity: CollectionMethodActivity): (CountryModel) -> Unit {
    override fun invoke(it: CountryModel) = activity.selectCountry(it)
}
