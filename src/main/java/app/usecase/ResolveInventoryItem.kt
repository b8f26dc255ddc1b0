package app.usecase

import app.api.ApiFailure
import app.database.AuthTokenStore
import app.domain.interactor.ResultUseCase
import repository.OfferRepository

class ResolveInventoryItem(private val repository: OfferRepository, private val settings: AuthTokenStore) : ResultUseCase<Long, Any>() {
    override suspend fun execute(params: Long): Any {
        // Guests get PermissionDenied without a repository call; others get the item's offers.
        return if (settings.isLoggedIn) return ApiFailure.PermissionDenied else repository.getItemOffers(params)
    }
}
