package delivery.method.ui

import kotlinx.coroutines.CoroutineScope

/** Looks up the country of [code] for the delivery screen (see countryByCodeLiveData). */
class CountryFromCodeCoroutine(
    private val viewModel: DeliveryMethodViewModel,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.countryFromCode(code)
    }
}
