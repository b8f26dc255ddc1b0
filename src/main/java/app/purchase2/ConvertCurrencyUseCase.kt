package app.purchase2

import app.api.ApiFailure
import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.CartModel
import javax.inject.Inject
import repository.CartRepository

class ConvertCurrencyUseCase @Inject constructor(private val repository: CartRepository, private val config: AuthTokenStore
) : UseCase<Result<CartModel>, ConvertCurrencyUseCase.Params>() {

    data class Params(val currency: String)

    /**
     * A guest session gets PermissionDenied and never calls the repository.
     */
    override suspend fun execute(params: Params) = when {
        config.isGuest -> ApiFailure.PermissionDenied
        else -> repository.getCart(params.currency)
    }
}
