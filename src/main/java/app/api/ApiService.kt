/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions. Each endpoint returns its
 * response wrapped in this project's Result type. The endpoints cover startup and settings, login
 * and account management, listings and inventory, the cart and checkout, consignments, offers,
 * price changes, orders, notifications and withdrawals. Retrofit builds the implementation from
 * the annotations. Query arguments pass straight through, whether given singly or as maps, and
 * bodies use the param classes.
 */
package app.api

import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.data.api.dto.CartApiDto
import com.tortalin.firstluxury.data.api.dto.CartPriceApiDto
import com.tortalin.firstluxury.data.api.dto.CheckoutResultApiDto
import com.tortalin.firstluxury.data.api.dto.ConsignmentApiDto
import com.tortalin.firstluxury.data.api.dto.ConsignmentItemApiDto
import com.tortalin.firstluxury.data.api.dto.CurrencyDataApiDto
import com.tortalin.firstluxury.data.api.dto.DataApiDto
import com.tortalin.firstluxury.data.api.dto.DeliveryApiDto
import com.tortalin.firstluxury.data.api.dto.ExchangeApiDto
import com.tortalin.firstluxury.data.api.dto.HomeItemApiDto
import com.tortalin.firstluxury.data.api.dto.NotificationGroupApiDto
import com.tortalin.firstluxury.data.api.dto.OfferApiDto
import com.tortalin.firstluxury.data.api.dto.OrderApiDto
import com.tortalin.firstluxury.data.api.dto.PublishItemApiDto
import com.tortalin.firstluxury.data.api.dto.PublishItemPriceChangeApiDto
import com.tortalin.firstluxury.data.api.dto.SearchTermApiDto
import com.tortalin.firstluxury.data.api.dto.SettingsApiDto
import com.tortalin.firstluxury.data.api.dto.ShippingRateApiDto
import com.tortalin.firstluxury.data.api.dto.StartUpApiDto
import com.tortalin.firstluxury.data.api.dto.TokenApiDto
import com.tortalin.firstluxury.data.api.dto.UploadApiDto
import com.tortalin.firstluxury.data.api.dto.UserApiDto
import com.tortalin.firstluxury.data.api.dto.ViewAppointmentApiDto
import com.tortalin.firstluxury.data.api.param.AddToCartParam
import com.tortalin.firstluxury.data.api.param.CalculateCartPriceParam
import com.tortalin.firstluxury.data.api.param.CartDeliveryPaymentParam
import com.tortalin.firstluxury.data.api.param.CheckoutParam
import com.tortalin.firstluxury.data.api.param.CreateAccountParam
import com.tortalin.firstluxury.data.api.param.CreateConsignmentParam
import com.tortalin.firstluxury.data.api.param.DeviceInfoParam
import com.tortalin.firstluxury.data.api.param.ExchangeParam
import com.tortalin.firstluxury.data.api.param.ForgotPasswordConfirmParam
import com.tortalin.firstluxury.data.api.param.ForgotPasswordParam
import com.tortalin.firstluxury.data.api.param.LoginPram
import com.tortalin.firstluxury.data.api.param.MakeOfferParam
import com.tortalin.firstluxury.data.api.param.MarkCartPriceChangeParam
import com.tortalin.firstluxury.data.api.param.PriceChangeParam
import com.tortalin.firstluxury.data.api.param.ResendRegisterParam
import com.tortalin.firstluxury.data.api.param.SocialLoginParam
import com.tortalin.firstluxury.data.api.param.SubmitViewAppointmentParams
import com.tortalin.firstluxury.data.api.param.SuggestedPriceParam
import com.tortalin.firstluxury.data.api.param.UpdateNotificationGroupParam
import com.tortalin.firstluxury.data.api.param.UpdateOfferStatusParam
import com.tortalin.firstluxury.data.api.param.UpdateUserParam
import com.tortalin.firstluxury.data.api.param.WithDrawParam
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths mix two forms. Relative ones such as "v2/cart" are appended to the base URL's path. Ones
 * with a leading slash such as "/v2/cart" keep only the host of the base URL. The two forms differ
 * only when the base URL carries a path.
 */
interface ApiService {

    @GET("startup")
    suspend fun getStartUp(): Result<StartUpApiDto>

    @GET("v1/public-settings")
    suspend fun getSettings(): Result<SettingsApiDto>

    @GET("v2/delivery-rates")
    suspend fun getDeliveryRates(
        @Query("country") country: String?,
        @Query("currency") currency: String?,
        @Query("city") city: String?,
        @Query("type") type: String?
    ): Result<CurrencyDataApiDto<List<ShippingRateApiDto>>>

    @GET("v3/home")
    suspend fun getHome(
        @Query("country") country: String?,
        @Query("currency") currency: String?,
    ): Result<DataApiDto<List<HomeItemApiDto>>>

    @GET("/v2/listings")
    suspend fun getListings(
        @QueryMap args: Map<String, @JvmSuppressWildcards Any?>
    ): Result<DataApiDto<List<ConsignmentItemApiDto>>>

    /**
     * loginAsGuest takes the same LoginPram body and also answers with a TokenApiDto.
     */
    @POST("login")
    suspend fun login(@Body param: LoginPram): Result<TokenApiDto>

    /**
     * Result<Unit> means the caller learns only whether the call succeeded; no body is read.
     */
    @PUT("v1/devices")
    suspend fun registerDevice(
        @Body deviceInfoParam: DeviceInfoParam
    ): Result<Unit>

    @GET("v1/users/me")
    suspend fun getCurrentUser(): Result<UserApiDto>

    /**
     * Sends no id and no body, so only the request headers can say which account is meant.
     */
    @DELETE("v1/users")
    suspend fun deleteAccount(): Result<Unit>

    /**
     * Each element of files goes out as its own multipart part, and assetType goes out as a part
     * named asset_type. Retrofit skips a null part, so a null assetType sends the files alone.
     */
    @Multipart
    @POST("/v1/upload")
    suspend fun uploadAsset(
        @Part files: List<@JvmSuppressWildcards MultipartBody.Part>,
        @Part("asset_type") assetType: RequestBody?
    ): Result<UploadApiDto>

    @POST("/v1/consignments")
    suspend fun createConsignment(
        @Body param: CreateConsignmentParam
    ): Result<ConsignmentApiDto>

    @POST("v1/exchange")
    suspend fun exchange(
        @Body param: ExchangeParam
    ): Result<ExchangeApiDto>

    /**
     * The id is put into the path as text, so id 42 requests /v1/inventories/42/offers.
     */
    @GET("/v1/inventories/{id}/offers")
    suspend fun getInventoryOffers(
        @Path("id") id: Long,
    ): Result<DataApiDto<List<OfferApiDto>>>

    @POST("/v1/view-appoints")
    suspend fun submitViewAppointment(
        @Body param: SubmitViewAppointmentParams,
    ): Result<ViewAppointmentApiDto>

    /**
     * Unlike the other currency queries, this one is non-null and is always sent.
     */
    @GET("/v1/view-appoints")
    suspend fun getViewAppointments(
        @Query("currency") currency: String,
    ): Result<DataApiDto<List<ViewAppointmentApiDto>>>

    @GET("/v1/search-terms")
    suspend fun getSearchTerms(): Result<DataApiDto<List<SearchTermApiDto>>>

    @PUT("v1/users/me")
    suspend fun updateCurrentUser(
        @Body param: UpdateUserParam
    ): Result<UserApiDto>

    /**
     * Like addCartItem, removeCartItem and updateCart, this returns the whole CartApiDto rather
     * than only the changed part.
     */
    @GET("v2/cart")
    suspend fun getCart(
        @Query("currency") currency: String?,
    ): Result<CartApiDto>

    /**
     * The item goes in the JSON body while the currency rides on the URL of the same request.
     */
    @POST("/v2/cart/items")
    suspend fun addCartItem(
        @Body addToCartParam: AddToCartParam,
        @Query("currency") currency: String?
    ): Result<CartApiDto>

    /**
     * itemId fills the {id} segment, so itemId 7 deletes /v2/cart/items/7.
     */
    @DELETE("/v2/cart/items/{id}")
    suspend fun removeCartItem(
        @Path("id") itemId: Long,
        @Query("currency") currency: String?,
    ): Result<CartApiDto>

    /**
     * Uses POST to price the cart from the given body and answers with a CartPriceApiDto rather
     * than a cart.
     */
    @POST("v2/cart/inquiry")
    suspend fun calculateCartPrice(
        @Body calculateCartPriceParam: CalculateCartPriceParam
    ): Result<CartPriceApiDto>

    @POST("/v2/cart/pay")
    suspend fun checkoutCart(
        @Body checkoutParam: CheckoutParam
    ): Result<CheckoutResultApiDto>

    @PUT("/v2/cart")
    suspend fun updateCart(@Body param: CartDeliveryPaymentParam): Result<CartApiDto>

    @POST("v1/users/logout")
    suspend fun logout(): Result<Unit>

    /**
     * Keys are declared nullable String and values wildcard-free. Every entry is sent as a query
     * parameter in map order.
     */
    @GET("v2/orders")
    suspend fun getOrders(@QueryMap map: Map<String?, @JvmSuppressWildcards Any?>): Result<DataApiDto<List<OrderApiDto>>>

    @GET("/v1/notification-groups")
    suspend fun getNotificationGroups(): Result<NotificationGroupApiDto>

    /**
     * The response body is left as Any, so no specific DTO shape is expected.
     */
    @PUT("/v1/notification-groups")
    suspend fun updateNotificationGroup(@Body param: UpdateNotificationGroupParam): Result<Any>

    @POST("/v1/price-changes")
    suspend fun createPriceChange(@Body param: PriceChangeParam): Result<PublishItemPriceChangeApiDto>

    /**
     * Result<Unit> carries no body, so validation is read only from success or failure.
     */
    @GET("/v1/price-changes/validate/{id}")
    suspend fun validatePriceChange(@Path("id") id: Long): Result<Unit>

    /**
     * Lives under v1/cart although the other cart endpoints use v2.
     */
    @PUT("/v1/cart/price-change")
    suspend fun markCartPriceChange(@Body param: MarkCartPriceChangeParam): Result<Unit>

    @GET("/v1/consignments/{id}")
    suspend fun getConsignment(@Path("id") id: Long): Result<ConsignmentApiDto>

    /**
     * The suggested price is the whole PUT body for consignment id.
     */
    @PUT("/v1/consignments/{id}")
    suspend fun updateConsignment(
        @Path("id") id: Long,
        @Body suggestedPrice: SuggestedPriceParam,
    ): Result<ConsignmentApiDto>

    /**
     * limit and page go out under the short keys l and p, so limit 20 and page 2 give ?l=20&p=2.
     */
    @GET("/v2/orders/sold-items")
    suspend fun getSoldItems(
        @Query("l") limit: Int,
        @Query("p") page: Int
    ): Result<DataApiDto<List<PublishItemApiDto>>>

    @POST("/v1/withdrawals")
    suspend fun requestWithdrawal(
        @Body withDrawParam: WithDrawParam
    ): Result<DeliveryApiDto>

    @GET("/v2/inventories")
    suspend fun getInventories(
        @QueryMap args: Map<String, String?>
    ): Result<DataApiDto<List<PublishItemApiDto>>>

    @GET("/v2/inventories/{id}")
    suspend fun getInventoryItem(
        @Path("id") id: Long,
        @Query("currency") currency: String?
    ): Result<PublishItemApiDto>

    @POST("v1/users/resend-register-email")
    suspend fun resendRegisterEmail(@Body param: ResendRegisterParam): Result<Unit>

    @GET("/v1/inventories/{id}/recommendation")
    suspend fun getRecommendations(
        @Path("id") id: Long,
        @Query("country") country: String?,
        @Query("currency") currency: String?,
    ): Result<DataApiDto<List<PublishItemApiDto>>>

    @POST("login-guest")
    suspend fun loginAsGuest(@Body param: LoginPram): Result<TokenApiDto>

    @POST("v1/offers")
    suspend fun makeOffer(
        @Body makeOfferParam: MakeOfferParam
    ): Result<OfferApiDto>

    /**
     * Both ids fill the path, so itemId 5 and offerId 9 give /v1/inventories/5/offers/9.
     */
    @PUT("/v1/inventories/{id}/offers/{oid}")
    suspend fun updateOfferStatus(
        @Path("id") itemId: Long,
        @Path("oid") offerId: Long,
        @Body param: UpdateOfferStatusParam
    ): Result<OfferApiDto>

    /**
     * The map values are non-null Any, so every entry given is sent.
     */
    @GET("v1/offers")
    suspend fun getOffers(@QueryMap args: Map<String, @JvmSuppressWildcards Any>): Result<DataApiDto<List<OfferApiDto>>>

    @POST("social-login")
    suspend fun socialLogin(@Body param: SocialLoginParam): Result<TokenApiDto>

    /**
     * Registration answers with a UserApiDto, not a token, so a separate login is still needed for
     * a session.
     */
    @POST("v2/users/register")
    suspend fun registerAccount(
        @Body createAccountParam: CreateAccountParam
    ): Result<UserApiDto>

    /**
     * First of two password-reset calls; confirmForgotPassword completes it at a root-relative
     * path with no version prefix.
     */
    @POST("v2/forgot-password")
    suspend fun requestPasswordReset(@Body resetParam: ForgotPasswordParam): Result<Unit>

    @POST("submit-password")
    suspend fun confirmForgotPassword(@Body confirmParam: ForgotPasswordConfirmParam): Result<Unit>

}
