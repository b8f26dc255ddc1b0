package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import app.consignment.repo.UserObservableFlow
import com.tortalin.firstluxury.data.api.dto.UserApiDto
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel
import com.tortalin.firstluxury.domain.model.CurrencyModel
import com.tortalin.firstluxury.domain.model.StartUpModel
import com.tortalin.firstluxury.domain.model.StoreCountry
import com.tortalin.firstluxury.domain.model.StoreModel
import com.tortalin.firstluxury.domain.model.UserModel
import com.tortalin.firstluxury.domain.model.UserRole

abstract class UserRepository : BaseRepository(0) {

    /**
     * Returns a plain String with no Result wrapper.
     */
    abstract suspend fun getUserCurrency(): String

    abstract suspend fun logout(): Result<Boolean>

    /**
     * provider, token and uuid are required; email, fullName, mobile and phoneCode may be null.
     */
    abstract suspend fun registerSocial(
        provider: String,
        token: String,
        uuid: String,
        email: String?,
        fullName: String?,
        mobile: String?,
        phoneCode: String?
    ): Result<Boolean>

    /**
     * The refresh flag is passed to the subclass, which decides what it changes.
     */
    abstract suspend fun getCurrentUser(refresh: Boolean): Result<UserModel>

    abstract suspend fun login(
        email: String,
        password: String,
        uuid: String
    ): Result<Boolean>

    /**
     * Takes only the uuid that login and registerSocial also require.
     */
    abstract suspend fun guestLogin(uuid: String): Result<Boolean>

    /**
     * Not suspending, like saveStoreCountry and observeUser, so it can be called outside a coroutine.
     */
    abstract fun getUserRole(): UserRole

    abstract suspend fun resetPassword(
        token: String,
        newPassword: String
    ): Result<Unit>

    abstract suspend fun requestPasswordReset(email: String): Result<Unit>

    /**
     * Both the email and the token may be null.
     */
    abstract suspend fun resendRegisterEmail(email: String?, token: String?): Result<Unit>

    abstract fun saveStoreCountry(countryCode: String)

    abstract suspend fun deleteAccount(): Result<Unit>

    abstract suspend fun signUp(
        email: String,
        name: String,
        phoneCode: String,
        mobile: String,
        password: String
    ): Result<Boolean>

    abstract suspend fun registerDevice(
        brand: String,
        model: String,
        os: String,
        osVersion: String,
        appVersion: String,
        pushToken: String
    ): Result<Unit>

    /**
     * Only newPassword, oldPassword and preferredStoreCountryCode may be null; name, mobile,
     * phoneCode and preferredCurrencyCode are required.
     */
    abstract suspend fun updateUser(
        preferredStoreCountryCode: String?,
        name: String,
        mobile: String,
        newPassword: String?,
        oldPassword: String?,
        phoneCode: String,
        preferredCurrencyCode: String
    ): Result<UserModel>

    /**
     * Null when the saved country code matches no store.
     */
    abstract suspend fun getStoreCountry(): StoreCountry?

    abstract fun observeUser(): UserObservableFlow

    /**
     * The Result may hold null instead of a config.
     */
    abstract suspend fun getStartUpConfig(): Result<StartUpModel?>

    /** The local caches that getStartUpConfig fills. */
    abstract suspend fun getStores(): List<StoreModel>

    abstract suspend fun getCurrencies(): List<CurrencyModel>

    /**
     * The rates are looked up by country code.
     */
    abstract suspend fun getConsignmentRates(countryCode: String): List<ConsignmentRateModel>

    abstract fun toDomain(networkDto: UserApiDto): UserModel
}
