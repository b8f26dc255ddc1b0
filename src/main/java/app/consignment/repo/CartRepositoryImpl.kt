package app.consignment.repo

import app.api.ApiService
import app.api.ApiFailure
import app.dao.CountryDao
import com.tortalin.android.core.domain.base.entity.Result

import com.tortalin.firstluxury.data.api.dto.CartApiDto
import com.tortalin.firstluxury.data.api.param.AddToCartParam
import com.tortalin.firstluxury.data.api.param.CalculateCartPriceItem
import com.tortalin.firstluxury.data.api.param.CalculateCartPriceParam
import com.tortalin.firstluxury.data.api.param.CartDeliveryPaymentParam
import com.tortalin.firstluxury.data.api.param.CheckoutItem
import com.tortalin.firstluxury.data.api.param.CheckoutParam
import com.tortalin.firstluxury.data.api.param.ExchangeParam
import com.tortalin.firstluxury.data.api.param.MarkCartPriceChangeParam
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.firstluxury.domain.model.CheckoutResultModel
import com.tortalin.firstluxury.domain.model.DeliveryRateModel
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.domain.model.ShippingRateDataModel
import com.tortalin.firstluxury.domain.model.ShippingRateModel

import repository.CartRepository
import app.consignment.repo.ModelMapper as DtoMapper

/**
 * ApiService handles every cart request. CountryDao is used only by networkToDomainFullData, to
 * fill in the cart's country.
 */
class CartRepositoryImpl(
    private val cartApi: ApiService,
    private val countryApi: CountryDao,
) : CartRepository() {
    /**
     * Sends only the inventory id in the body, with cartToken passed alongside. A successful
     * response is taken to carry the full updated cart, which is then enriched with its country.
     */
    override suspend fun addToCart(inventoryId: Long, cartToken: String): Result<CartModel> =
        when (val result = cartApi.addCartItem(AddToCartParam(inventoryId), cartToken)) {
            is Result.Success -> Result.Success(networkToDomainFullData(result.value!!))
            else -> result as Result.Failure
        }

    /**
     * Asks the server to price the given items under the chosen options; the nullable payment,
     * country, delivery and city values are forwarded exactly as received.
     */
    override suspend fun getCartPrice(
        currency: String,
        cartItems: List<CartItemModel>,
        paymentMethod: String?,
        countryCode: String?,
        deliveryMethod: String?,
        cityName: String?
    ): Result<CartPriceModel> {
        // Each item is reduced to its inventory id and selling price, in list order, so two cart
        // items produce two CalculateCartPriceItem entries and nothing else about them is sent.
        val cartItemParam = cartItems.map {
            CalculateCartPriceItem(
                inventoryId = it.inventoryId, sellingPrice = it.sellingPrice
            )
        }
        val param = CalculateCartPriceParam(
            currency = currency,
            items = cartItemParam,
            countryCode = countryCode,
            deliveryMethod = deliveryMethod,
            paymentMethod = paymentMethod,
            cityName = cityName
        )
        // On success the id, delivery fee, payment fee, subtotal, total and currency are copied
        // one to one into CartPriceModel.
        return when (val result = cartApi.calculateCartPrice(param)) {
            is Result.Success -> Result.Success(
                CartPriceModel(
                    id = result.value!!.id,
                    deliveryFee = result.value.deliveryFee,
                    paymentFee = result.value.paymentFee,
                    subTotal = result.value.subTotal,
                    totalAmount = result.value.totalAmount,
                    currency = result.value.currency
                )
            )

            else -> result as Result.Failure
        }
    }

    /**
     * Unlike getCartPrice, country and delivery method are required here. The payment method
     * travels as the term string of paymentMethodType.
     */
    override suspend fun checkout(
        cartItems: List<CartItemModel>,
        currency: String,
        countryCode: String,
        cityName: String?,
        deliveryMethod: String,
        paymentMethodType: PaymentMethodType
    ): Result<CheckoutResultModel> {
        val checkoutParam = CheckoutParam(
            items = cartItems.map { CheckoutItem(it.inventoryId, sellingPrice = it.sellingPrice) },
            currency = currency,
            countryCode = countryCode,
            cityName = cityName,
            paymentMethod = paymentMethodType.term,
            deliveryMethod = deliveryMethod
        )

        return when (val result = cartApi.checkoutCart(checkoutParam)) {
            is Result.Success -> Result.Success(
                CheckoutResultModel(
                    orderId = result.value!!.orderId,
                    amount = result.value.amount,
                    currency = result.value.currency,
                    receipt = result.value.receipt,
                    paymentUrl = result.value.paymentUrl,
                    paymentMethod = PaymentMethodType.NONE.getType(result.value.paymentMethod)
                )
            )

            else -> result as Result.Failure
        }
    }

    /**
     * Sends the two currency codes and the amount, and returns the server's amount and rate
     * unchanged; no conversion is computed locally.
     */
    override suspend fun convertCurrency(
        fromCurrencyCode: String,
        toCurrencyCode: String,
        amount: Double
    ): Result<ExchangeModel> {
        val param = ExchangeParam(fromCurrencyCode, toCurrencyCode, amount)

        return when (val result = cartApi.exchange(param)) {
            is Result.Success -> Result.Success(
                ExchangeModel(
                    srcCurrency = result.value!!.srcCurrency,
                    dstCurrency = result.value.dstCurrency,
                    amount = result.value.amount,
                    rate = result.value.rate,
                )
            )

            else -> result as Result.Failure
        }
    }

    /**
     * The cart is priced in the given currency.
     */
    override suspend fun getCart(currency: String): Result<CartModel> =
        when (val result = cartApi.getCart(currency = currency)) {
            is Result.Success -> Result.Success(networkToDomainFullData(result.value!!))
            else -> result as Result.Failure
        }

    /**
     * Rates are fetched for a country, currency, optional city and type. The single currency at
     * the top level of the response applies to every region in it.
     */
    override suspend fun getShippingRate(
        country: String,
        currency: String,
        city: String?,
        type: String
    ): Result<ShippingRateDataModel> {
        return when (val result = cartApi.getDeliveryRates(
            country = country,
            currency = currency,
            city = city,
            type = type
        )) {
            is Result.Success -> Result.Success(
                ShippingRateDataModel(
                    data = result.value!!.data.map {
                        // Each region becomes a ShippingRateModel, and each of its rates becomes a
                        // DeliveryRateModel holding category names and the rate per item. The
                        // order of regions and rates is kept as received.
                        ShippingRateModel(
                            regionName = it.regionName,
                            deliveryRates = it.deliveryRates.map { rate ->
                                DeliveryRateModel(rate.categoryNames, rate.ratePerItem)
                            }
                        )
                    },
                    currency = result.value.currency
                )
            )

            else -> result as Result.Failure
        }
    }

    /**
     * Sends the price-change flag as false. The success body is ignored and reported only as true.
     */
    override suspend fun markPriceChangeAsUpdated(): Result<Boolean> {
        val param = MarkCartPriceChangeParam(false)

        return when (val result = cartApi.markCartPriceChange(param)) {
            is Result.Success -> Result.Success(true)
            else -> result as Result.Failure
        }
    }

    /**
     * The request uses cartItem.id, the cart line's own id, not its inventory id; cartToken is
     * forwarded with it.
     */
    override suspend fun removeCartItem(
        cartItem: CartItemModel,
        cartToken: String
    ): Result<CartModel> {
        return when (val result = cartApi.removeCartItem(cartItem.id, cartToken)) {
            is Result.Success -> when (val value = result.value) {
                // This is the only method here that checks for an empty success body. It returns
                // ApiFailure.UnknownError, a Result<CartModel> value, instead of a cart.
                null -> ApiFailure.UnknownError
                else -> Result.Success(networkToDomainFullData(value))
            }

            else -> result as Result.Failure
        }
    }

    override suspend fun updateDeliveryInfo(
        address: String?,
        countryCode: String,
        cityName: String?,
        deliveryMethod: String,
        pickupDate: String,
        pickupFromTime: String,
        pickupToTime: String,
        postalCode: String?
    ): Result<CartModel> {
        // The delivery fields go in one update; fields left null, the payment method among them,
        // keep their values on the server.
        val param = CartDeliveryPaymentParam(
            address = address,
            cityName = cityName,
            countryCode = countryCode,
            deliveryMethod = deliveryMethod,
            pickupDate = pickupDate,
            pickupFromTime = pickupFromTime,
            pickupToTime = pickupToTime,
            postalCode = postalCode
        )
        // The server answers with the whole updated cart, which is mapped and enriched with its
        // country like the other full-cart results.
        return when (val result = cartApi.updateCart(param)) {
            is Result.Success -> Result.Success(networkToDomainFullData(result.value!!))
            else -> result as Result.Failure
        }
    }

    /**
     * The cartToken argument is sent as the paymentMethod field of CartDeliveryPaymentParam.
     */
    override suspend fun updatePaymentInfo(cartToken: String?): Result<CartModel> {
        // Only the payment field is sent; everything else keeps its default.
        val param = CartDeliveryPaymentParam(
            paymentMethod = cartToken
        )

        // Shares the updateCart endpoint with updateDeliveryInfo; only the contents of the param
        // differ.
        return when (val result = cartApi.updateCart(param)) {
            is Result.Success -> Result.Success(networkToDomainFullData(result.value!!))
            else -> result as Result.Failure
        }
    }

    /**
     * A pure mapping with no I/O, which leaves country unset. The payment method string is
     * resolved through PaymentMethodType.NONE.getType.
     */
    override fun toDomain(networkDto: CartApiDto): CartModel = networkDto.run {
        CartModel(
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            receiptNumber = receiptNumber,
            postalCode = postalCode,
            pickupTimeTo = pickupTimeTo,
            pickupTimeFrom = pickupTimeFrom,
            deliveryMethod = deliveryMethod,
            deliveryFee = deliveryFee,
            address = address,
            paymentMethod = PaymentMethodType.NONE.getType(paymentMethod),
            paymentId = paymentId,
            items = items.map {
                // Item fields are flattened from the nested inventory and offer. assetUrl is the
                // first asset's url, or null when the asset list is empty. offerPrice and
                // offerPaymentExpiredAt are null when the item has no offer, and location is
                // mapped only when present.
                CartItemModel(
                    id = it.id,
                    createdAt = it.createdAt,
                    cartId = it.cartId,
                    inventoryId = it.inventoryId,
                    offerId = it.offerId,
                    model = it.inventory.model,
                    categoryTitle = it.inventory.categoryTitle,
                    brand = it.inventory.brand,
                    sellingPrice = it.inventory.sellingPrice,
                    assetUrl = it.inventory.assets.firstOrNull()?.url,
                    offerPrice = it.offer?.price,
                    status = it.inventory.status,
                    paymentExpireAt = it.inventory.paymentExpireAt,
                    currency = it.inventory.currency,
                    location = it.inventory.location?.let { location -> DtoMapper.toStoreModel(location) },
                    unavailable = it.unavailable,
                    isUpdatedPrice = it.isUpdatedPrice,
                    deal = DtoMapper.toDealModel(it.inventory.deal),
                    soldPrice = it.inventory.soldPrice,
                    offerPaymentExpiredAt = it.offer?.paymentExpireAt
                )
            },
            countryCode = countryCode,
            cityName = cityName,
            pickupDate = pickupDate,
            userId = userId,
            isUpdatedPrice = isUpdatedPrice
        )
    }

    suspend fun networkToDomainFullData(result: CartApiDto): CartModel {
        val domainCart = toDomain(result)
        domainCart.countryCode?.let { countryCode ->
            domainCart.country = DtoMapper.toCountryModel(countryApi.getByCode(countryCode))
        }
        return domainCart
    }
}
