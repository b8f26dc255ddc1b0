package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.firstluxury.domain.model.CheckoutResultModel
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.domain.model.ShippingRateDataModel

abstract class CartRepository : BaseRepository(0) {

    /**
     * qty is passed as a String rather than a number, so callers format it first.
     */
    abstract suspend fun addToCart(pid: String, size: String, color: String, qty: String,userId: String, currency: String, country: String, addType: String): Result<CartModel>
    abstract suspend fun updateCartItem(cartItem: CartItemModel, userId: String): Result<CartModel>
    abstract suspend fun removeCartItem(cartItemId: String): Result<CartModel>
    abstract suspend fun isCartValid(): Result<Boolean>

    /**
     * getCart takes the user id as a Long, while addToCart and updateCartItem take it as a String.
     */
    abstract suspend fun getCart(userId: Long,  country: String): Result<CartModel>

    /**
     * The price depends on the item list passed in, the shipping location and the coupon code.
     */
    abstract suspend fun getCartPrice(
        shippingAddressType: String,
        items: List<CartItemModel>,
        shippingCity: String,
        shippingState: String,
        shippingCountry: String,
        couponCode: String
    ): Result<CartPriceModel>


    abstract suspend fun applyPromoCode(code: String): Result<CartModel>
    abstract suspend fun getShippingRate(
        cartId: String,
        shippingCountry: String,
        shippingState: String,
        shippingCity: String
    ): Result<ShippingRateDataModel>
    /**
     * isExpressShipping is a String flag, not a Boolean.
     */
    abstract suspend fun checkout(
        cartItem: List<CartItemModel>,
        cartId: String,
        shippingAddressId: String,
        isExpressShipping: String,
        agentId: String,
        paymentMethod: PaymentMethodType
    ): Result<CheckoutResultModel>

    /**
     * amount is a Double while sign and rate are Strings.
     */
    abstract suspend fun convertCurrency(
        sign: String,
        rate: String,
        amount: Double
    ): Result<ExchangeModel>
}
