package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.data.api.dto.CartApiDto
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.firstluxury.domain.model.CheckoutResultModel
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.domain.model.ShippingRateDataModel

abstract class CartRepository : BaseRepository(0) {

    /**
     * Each call answers with the whole cart, priced in currency.
     */
    abstract suspend fun addToCart(itemId: Long, currency: String): Result<CartModel>
    /**
     * Removal takes the whole CartItemModel rather than an id, and like addToCart it returns the
     * cart priced in the given currency.
     */
    abstract suspend fun removeCartItem(cartItem: CartItemModel, currency: String): Result<CartModel>
    /**
     * Returns only a Boolean, so the updated cart has to come from another call such as getCart.
     */
    abstract suspend fun markPriceChangeAsUpdated(): Result<Boolean>

    abstract suspend fun getCart(currency: String): Result<CartModel>

    /**
     * The price depends on the item list passed in, the delivery and the payment method.
     */
    abstract suspend fun getCartPrice(
        currency: String,
        items: List<CartItemModel>,
        paymentMethod: String?,
        countryCode: String?,
        deliveryMethod: String?,
        cityName: String?
    ): Result<CartPriceModel>


    /**
     * The payment method is a plain String here, while checkout takes a PaymentMethodType.
     */
    abstract suspend fun updatePaymentInfo(paymentMethod: String?): Result<CartModel>
    abstract suspend fun getShippingRate(
        country: String,
        currency: String,
        city: String?,
        type: String
    ): Result<ShippingRateDataModel>
    /**
     * Checkout needs non-null countryCode and deliveryMethod, whereas getCartPrice accepts both as
     * null.
     */
    abstract suspend fun checkout(
        items: List<CartItemModel>,
        currency: String,
        countryCode: String,
        cityName: String?,
        deliveryMethod: String,
        paymentMethod: PaymentMethodType
    ): Result<CheckoutResultModel>

    abstract suspend fun convertCurrency(
        srcCurrency: String,
        dstCurrency: String,
        amount: Double
    ): Result<ExchangeModel>

    /**
     * Only address, cityName and postalCode may be null; the pickup date and its from and to times
     * are always required, and the answer is the updated cart.
     */
    abstract suspend fun updateDeliveryInfo(
        address: String?,
        countryCode: String,
        cityName: String?,
        deliveryMethod: String,
        pickupDate: String,
        pickupFromTime: String,
        pickupToTime: String,
        postalCode: String?
    ): Result<CartModel>

    abstract fun toDomain(networkDto: CartApiDto): CartModel
}
