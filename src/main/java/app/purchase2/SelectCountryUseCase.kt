/*
 * Hands a nullable string straight to CartRepository.updatePaymentInfo and returns the resulting
 * CartModel, using the bare string as the parameter with no Params wrapper.
 */
package app.purchase2

import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.CartModel
import javax.inject.Inject
import repository.CartRepository

class SelectCountryUseCase @Inject constructor(
    private val repository: CartRepository
) : ResultUseCase<CartModel, String?>() {

    /**
     * A null argument is passed straight to updatePaymentInfo.
     */
    override suspend fun execute(params: String?) = repository.updatePaymentInfo(params)

}
