package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import app.consignment.repo.UserObservableFlow
import com.tortalin.firstluxury.domain.model.StartUpModel
import com.tortalin.firstluxury.domain.model.StoreCountry
import com.tortalin.firstluxury.domain.model.UserModel
import com.tortalin.firstluxury.domain.model.UserRole
import java.io.Serializable

abstract class UserRepository : BaseRepository(0) {

    /**
     * Returns a plain String rather than a Result.
     */
    abstract suspend fun getAuthToken(): String

    abstract suspend fun logout(): Result<Unit>

    /**
     * The token is passed as an argument here.
     */
    abstract suspend fun updateAddress(
        userId: String,
        address: String,
        city: String,
        country: String,
        state: String,
        zipCode: String,
        token: String
    ): Result<Boolean>

    abstract suspend fun getCurrentUser(refresh: Boolean): Result<UserModel>

    abstract suspend fun login(
        email: String,
        password: String
    ): Result<Unit>

    abstract suspend fun verifyOtp(phoneNumber: String): Result<Boolean>

    /**
     * Not suspending, like saveAuthToken and observeUser, so it can be called outside a coroutine.
     */
    abstract fun getUserRole(): UserRole

    abstract suspend fun updateProfile(
        field: String,
        value: String
    ): Result<Unit>

    abstract suspend fun refreshSession(): Result<Boolean>

    abstract suspend fun sendOtp(phoneNumber: String): Result<Unit>

    abstract fun saveAuthToken(token: String)

    /**
     * The new password is taken twice, as newPassword and confirmPassword.
     */
    abstract suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Result<Boolean>

    abstract suspend fun getWalletBalance(userId: String): Serializable

    abstract suspend fun signUp(
        name: String,
        email: String,
        phoneNumber: String,
        age: String,
        address: String,
        referrer: String
    ): Result<Unit>

    abstract suspend fun getUserProfile(): Serializable

    abstract suspend fun getUserState(): Serializable

    /**
     * registerUser returns a UserModel, whereas signUp returns Result<Unit>.
     */
    abstract suspend fun registerUser(
        name: String,
        email: String,
        password: String,
        phoneNumber: String,
        countryCode: String,
        referralCode: String,
        deviceToken: String
    ): Result<UserModel>

    /**
     * Returns Any? rather than a Result.
     */
    abstract suspend fun saveUserDetails(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        countryCode: String
    ): Any?

    abstract suspend fun getStoreCountry(): StoreCountry

    /**
     * Not suspending; returns a UserObservableFlow.
     */
    abstract fun observeUser(): UserObservableFlow

    abstract suspend fun getStartUpData(): Result<StartUpModel>
}
