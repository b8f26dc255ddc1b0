/*
 * Fetches the offers of an inventory item by id, unless the token store reports a guest.
 */
package app.usecase

import app.api.ApiFailure
import app.database.AuthTokenStore
import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.OfferRepository

class ResolveInventoryItem(private val repository: OfferRepository, private val settings: AuthTokenStore) : ResultUseCase<Any?, Long>() {
    override suspend fun execute(params: Long): Result<Any?> {
        // A guest gets ApiFailure.PermissionDenied and the repository is not called.
        return if (settings.isGuest) return ApiFailure.PermissionDenied else repository.getItemOffers(params)
    }
}
