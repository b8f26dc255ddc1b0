/*
 * Combines ApiService calls with local DAO tables and the AuthTokenStore to handle sign-up, login,
 * logout, profile reads and startup configuration. Each login variant writes tokens, the guest
 * flag and the username into preferences. Logout clears them and the cached tables, then starts a
 * fresh guest session. getStartUpConfig downloads reference data and rewrites the brand, rate,
 * category, field, option, country, store and currency tables, which getConsignmentRates,
 * getStores and getCurrencies later read. User profiles come either from the API through
 * readUserInfo, which caches them, or from the cached row joined with its country.
 */
package app.consignment.repo

import android.util.Base64
import app.api.ApiFailure
import app.api.ApiService
import app.appointment.BrandDbDto
import app.appointment.CategoryDbDto
import app.appointment.CategoryFieldDbDto
import app.appointment.ConsignmentRateDbDto
import app.appointment.CountryDbDto
import app.appointment.CurrencyDbDto
import app.appointment.FieldOptionDbDto
import app.appointment.StoreDbDto
import app.appointment.UserDbDto
import app.dao.AppointmentDao
import app.dao.BrandDao
import app.dao.CategoryDao
import app.dao.CategoryFieldDaoBase
import app.dao.CategoryWithFieldsDaoBase
import app.dao.ConsignmentRateDao
import app.dao.CountryDao
import app.dao.CurrencyDao
import app.dao.FieldOptionDao
import app.dao.ItemDao
import app.dao.SearchDao
import app.dao.StoreDao
import app.database.AuthTokenStore
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.android.core.domain.base.entity.map
import com.tortalin.android.core.domain.base.entity.then
import com.tortalin.firstluxury.data.api.dto.UserApiDto
import com.tortalin.firstluxury.data.api.param.CreateAccountParam
import com.tortalin.firstluxury.data.api.param.DeviceInfoParam
import com.tortalin.firstluxury.data.api.param.ForgotPasswordConfirmParam
import com.tortalin.firstluxury.data.api.param.ForgotPasswordParam
import com.tortalin.firstluxury.data.api.param.LoginPram
import com.tortalin.firstluxury.data.api.param.ResendRegisterParam
import com.tortalin.firstluxury.data.api.param.SocialLoginParam
import com.tortalin.firstluxury.data.api.param.UpdateUserParam
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.CurrencyModel
import com.tortalin.firstluxury.domain.model.PriceRangeModel
import com.tortalin.firstluxury.domain.model.StartUpModel
import com.tortalin.firstluxury.domain.model.StoreCountry
import com.tortalin.firstluxury.domain.model.StoreModel
import com.tortalin.firstluxury.domain.model.UserModel
import com.tortalin.firstluxury.domain.model.UserRole
import com.google.gson.Gson
import org.json.JSONObject
import repository.UserRepository
import java.util.UUID

/**
 * Keeps no mutable fields of its own; all state lives in the injected DAOs and the AuthTokenStore.
 */
class UserRepositoryImpl(
        private val remoteApi: ApiService,
        private val userDao: ItemDao,
        private val brandDao: BrandDao,
        private val consignmentRateDao: ConsignmentRateDao,
        private val profileCacheDao: CategoryWithFieldsDaoBase,
        private val categoryDao: CategoryDao,
        private val countryDao: CountryDao,
        private val categoryFieldDao: CategoryFieldDaoBase,
        private val startUpDao:FieldOptionDao,
        private val preferences: AuthTokenStore,
        private val recentSearchDao: AppointmentDao,
        private  val sessionCacheDao:SearchDao,
        private  val storeDao: StoreDao,
        private  val currencyDao: CurrencyDao
) : UserRepository() {

    override suspend fun signUp(
            firstName: String,
            email: String,
            lastName: String,
            password: String,
            phone: String
    ): Result<Boolean> {
        // The arguments are passed by position in the order firstName, lastName, password, email,
        // phone, which differs from this method's parameter order.
        val apiResult = remoteApi.registerAccount(
                CreateAccountParam(firstName, lastName, password, email, phone)
        )

        // A success with a null body is reported as Success(false), not as a failure, so callers
        // must check the Boolean as well as the Result type.
        return when (apiResult) {
            is Result.Success -> if (apiResult.value != null) {
                Result.Success(true)
            } else {
                Result.Success(false)
            }

            else -> apiResult as Result.Failure
        }
    }

    override suspend fun deleteAccount(): Result<Unit> {
        // Mapping with an empty block drops whatever the delete call returns, so only success or
        // failure reaches the caller.
        return remoteApi.deleteAccount().map {  }
    }

    override suspend fun requestPasswordReset(email: String): Result<Unit> {
        return remoteApi.requestPasswordReset(ForgotPasswordParam(email))
    }

    override suspend fun resetPassword(code: String, password: String): Result<Unit> {
        return remoteApi.confirmForgotPassword(ForgotPasswordConfirmParam(code, password))
    }

    /**
     * Makes no network call and returns whatever rows getStartUpConfig last stored for that
     * country code.
     */
    override suspend fun getConsignmentRates(countryCode: String): List<ConsignmentRateModel> {
        return consignmentRateDao.getByCountryCode(countryCode).map {
            ConsignmentRateModel(
                    id = it.id,
                    sortOrder = it.sortOrder,
                    itemPriceTitle = it.itemPriceTitle,
                    consignmentFee = it.consignmentFee,
                    itemPriceFrom = it.itemPriceFrom,
                    itemPriceTo = it.itemPriceTo,
                    consignmentFeePrice = it.consignmentFeePrice,
                    countryCode = it.countryCode
            )
        }
    }

    /**
     * Reads only the currency table that getStartUpConfig replaces; nothing is fetched here.
     */
    override suspend fun getCurrencies(): List<CurrencyModel> {
       return currencyDao.getAllCurrencies().map { CurrencyModel(
           code = it.code,
           symbol = it.symbol,
           countryCode = it.countryCode
       ) }

    }

    /**
     * Makes a network call on every use. When the response carries no value or the user has no
     * currency, the code SGD is returned instead.
     */
    override suspend fun getUserCurrency(): String {
        val currentUser = remoteApi.getCurrentUser().value

        return  currentUser?.currency ?: "SGD"
    }
    override  fun getUserRole(): UserRole {
        // The role is read from the payload part of the access token.
        return try {
            // The token must have at least two dot-separated parts, and the second is read as
            // Base64url JSON. With fewer parts, bad Base64, invalid JSON or no "role" key, the code
            // throws, and the catch below turns that into Unknown.
            val parts = preferences.getAccessToken().split(".")
            // URL_SAFE accepts the - and _ characters used in token segments, and NO_WRAP means
            // the segment is expected without line breaks.
            val decoded = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP)
            val payload = String(decoded, Charsets.UTF_8)
            val json = JSONObject(payload)

            when {
                json["role"] == "user" -> UserRole.User
                json["role"] == "guss" -> UserRole.Guess
                else -> UserRole.Unknown
            }
        } catch (e: Throwable) {
            UserRole.Unknown
        }
    }
    override suspend fun getStoreCountry(): StoreCountry? {
       // The code is the one saveStoreCountry wrote. The result is null when no cached store has
       // that code, for example before any stores have been loaded.
       val countryCode = preferences.getCountryCode()

       return storeDao.getStoreByCountryCode(countryCode)?.let {
            StoreCountry(
                countryCode = it.countryCode,
                countryName = it.country
            )
        }

    }

    override suspend fun getStores(): List<StoreModel> {
       return storeDao.getAllStores().map {
            StoreModel(
                id = it.id,
                country = it.country,
                city = it.city,
                countryCode = it.countryCode
            )
        }
    }

    override suspend fun getCurrentUser(fromRemote: Boolean): Result<UserModel> {
        return if (fromRemote) {
            // On any non-success remote result the cached user row is deleted before returning, so
            // a later local read returns SessionExpired.
            when (val userResponse = remoteApi.getCurrentUser()) {
                is Result.Success -> readUserInfo(userResponse.value)
                else -> {
                    userDao.deleteAll()
                    userResponse as Result.Failure
                }
            }
        } else {
            // The local path never touches the network. No cached row gives SessionExpired, and a
            // row without countryId is returned with a null country.
            val localProfile = userDao.getItem()
            if (localProfile == null) {
                ApiFailure.SessionExpired
            } else {
                if (localProfile.countryId == null) {
                    Result.Success(
                            UserModel(
                                    id = localProfile.id,
                                    mobile = localProfile.mobile,
                                    email = localProfile.email,
                                    name = localProfile.name,
                                    username = localProfile.username,
                                    phoneCode = localProfile.phoneCode,
                                    gender = localProfile.gender,
                                    currency = localProfile.currency,
                                    countryModel = null
                            )
                    )
                } else {
                    // The user field and the c-prefixed country columns of this value fill the
                    // model. When it is null, the plain cached row is used with no country.
                    val localProfileCountry = userDao.observeItems()

                    if (localProfileCountry != null) {
                        Result.Success(
                                UserModel(
                                        id = localProfileCountry.user.id,
                                        mobile = localProfileCountry.user.mobile,
                                        email = localProfileCountry.user.email,
                                        name = localProfileCountry.user.name,
                                        username = localProfileCountry.user.username,
                                        phoneCode = localProfileCountry.user.phoneCode,
                                        gender = localProfileCountry.user.gender,
                                        currency = localProfileCountry.user.currency,
                                        countryModel = CountryModel(
                                                id = localProfileCountry.cId,
                                                code = localProfileCountry.cCode,
                                                name = localProfileCountry.cName,
                                                phoneCode = localProfileCountry.cPhoneCode,
                                                regionId = localProfileCountry.cRegionId,
                                                isShippable = localProfileCountry.cIsShippable
                                        )
                                )
                        )
                    } else {
                        Result.Success(
                                UserModel(
                                        id = localProfile.id,
                                        mobile = localProfile.mobile,
                                        email = localProfile.email,
                                        name = localProfile.name,
                                        username = localProfile.username,
                                        phoneCode = localProfile.phoneCode,
                                        gender = localProfile.gender,
                                        currency = localProfile.currency,
                                        countryModel = null
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * The username argument is sent as uuid and saved as the username. logout passes a fresh
     * random UUID here.
     */
    override suspend fun guestLogin(username: String): Result<Boolean> {
        return remoteApi.loginAsGuest(
                LoginPram(
                        uuid = username
                )
        ).then {
            // A null response body gives Success(false) and leaves every preference untouched.
            if (it != null) {
                // Marks the session as a guest's and stores only the access token. The refresh
                // token is left unchanged.
                preferences.setGuest(true)
                preferences.setAccessToken(it.accessToken)
                preferences.setUsername(username)
                Result.Success(true)
            } else {
                Result.Success(false)
            }
        }
    }

    override suspend fun login(email: String, password: String, username: String): Result<Boolean> {
        // The email goes into the username field of LoginPram, while the username argument goes
        // into uuid and is the value that gets saved.
        return remoteApi.login(LoginPram(username = email, password = password, uuid = username)).then {
            if (it != null) {
                // Stores both tokens but sets the guest flag to false, unlike guestLogin.
                preferences.setGuest(false)
                preferences.setAccessToken(it.accessToken)
                preferences.setRefreshToken(it.refreshToken)
                preferences.setUsername(username)
                Result.Success(true)
            } else {
                Result.Success(false)
            }
        }
    }

    override fun observeUser(): UserObservableFlow {
        return UserObservableFlow(userDao.getFlow(), this)
    }

    override suspend fun resendRegisterEmail(username: String?, password: String?): Result<Unit> {
        return remoteApi.resendRegisterEmail(ResendRegisterParam(username, password))
    }

    /**
     * Only writes preferences; getStoreCountry later looks up stores by this code.
     */
    override fun saveStoreCountry(countryCode: String) {
        preferences.setCountryCode(countryCode)
    }


    override suspend fun logout(): Result<Boolean> {
        // A Loading result is turned into UnknownError. Local state is cleared only after the
        // server reports a successful logout.
        return when (val logoutResult = remoteApi.logout()) {
            is Result.Failure -> logoutResult
            is Result.Loading -> ApiFailure.UnknownError
            is Result.Success -> try {
                // The tokens become empty strings first. guestLogin below then sets a new access
                // token but not a refresh token, so after logout the refresh token stays empty and
                // the guest flag is true.
                preferences.setAccessToken("")
                preferences.setRefreshToken("")

                userDao.deleteAll()
                profileCacheDao.deleteAll()
                sessionCacheDao.deleteAll()
                recentSearchDao.clearAll()
                // The Result of the guest login is not checked, so logout returns Success(true)
                // even if that call fails. An exception thrown partway leaves the earlier steps
                // done and returns UnknownError.
                guestLogin(UUID.randomUUID().toString())
                Result.Success(true)
            } catch (e:Exception){
                ApiFailure.UnknownError
            }
        }
    }

    override suspend fun registerSocial(
            provider: String,
            token: String,
            uuid: String,
            email: String?,
            fullName: String?,
            mobile: String?,
            phoneCode: String?
    ): Result<Boolean> {
        // The uuid is both sent to the server and saved as the username, as in guestLogin and
        // login.
        return remoteApi.socialLogin(
                SocialLoginParam(
                        token = token,
                        email = email,
                        fullName = fullName,
                        mobile = mobile,
                        phoneCode = phoneCode,
                        provider = provider,
                        uuid = uuid,
                )).then {
            if (it != null) {
                // Same token handling as changePassword: both tokens are stored and the guest flag
                // is set to false.
                preferences.setGuest(false)
                preferences.setAccessToken(it.accessToken)
                preferences.setRefreshToken(it.refreshToken)
                preferences.setUsername(uuid)
                Result.Success(true)
            } else {
                Result.Success(false)
            }
        }
    }

    /**
     * The writes below run only when the startup response has a body. A null body returns
     * Success(null) and leaves every table and preference unchanged.
     */
    override suspend fun getStartUpConfig(): Result<StartUpModel?>{
        return remoteApi.getStartUp().then { startUpModel ->
            startUpModel?.let { startUpValue->
                preferences.setDefaultCountryCode(startUpValue.defaultCountryCode)

                startUpValue.brands.map {
                    BrandDbDto(
                            id = it.id,
                            title =  it.title,
                            imageUrl =  it.imageUrl,
                            sortOrder = it.sortOrder
                    )
                }.let {
                    brandDao.clearThenInsert(it)
                }
                startUpValue.consignmentRates.map {
                            return@map ConsignmentRateDbDto(
                                    it.id,
                                    it.sortOrder,
                                    it.itemPriceTitle,
                                    it.consignmentFee,
                                    it.itemPriceFrom,
                                    it.itemPriceTo,
                                    it.consignmentFeePrice, it.countryCode
                            )
                        }.let {
                            consignmentRateDao.clearThenInsert(it)
                        }

                 // Options and fields are deleted before the categories are replaced and the
                 // fields re-inserted, so no option keeps pointing at a field row from an earlier
                 // load.
                 startUpDao.deleteAll()
                 categoryFieldDao.deleteAll()

                startUpValue.categories.map {
                   return@map CategoryDbDto(
                        it.id,
                        it.title,
                        it.imageUrl,
                        it.sortOrder
                )
                }.let {
                    categoryDao.clearThenInsert(it)
                }

                // Each field row's generated id links its options to it.
                startUpValue.categories.forEach {cdto ->
                    cdto.fields.forEach {fdto->
                        val fieldId=categoryFieldDao.insert(
                            CategoryFieldDbDto(
                                dbId = 0L,
                                id = fdto.id,
                                categoryId=  cdto.id,
                                label = fdto.label,
                                type = fdto.type,
                                sortOrder=fdto.sort_order
                            )
                        )

                        // A null options list inserts nothing for that field. Each option row is
                        // written through transform with dbId 0 and the fieldId returned by the
                        // insert above.
                        fdto.options?.forEach {optDto ->
                            startUpDao.transform(
                                FieldOptionDbDto(
                                    dbId = 0L,
                                    fieldId = fieldId,
                                    id = optDto.id,
                                    label=optDto.label
                                )
                            )
                        }
                    }
                }


                startUpValue.countries.map {
                    return@map CountryDbDto(
                            it.id,
                            it.code,
                            it.name,
                            it.phoneCode,
                            it.regionId,
                            it.isShippable
                    )
                }.let {
                    countryDao.clearThenInsert(it)
                }

                // A null stores list skips clearThenInsert, so the stores cached earlier stay. An
                // empty list replaces them with none.
                startUpValue.stores?.map {
                    return@map StoreDbDto(
                            it.id,
                            it.country,
                            it.city,
                            it.countryCode
                    )
                }?.let {
                    storeDao.clearThenInsert(it)
                }

                // Missing bounds widen the range: min defaults to 0 and max to Long.MAX_VALUE, so
                // an entry with min null and max 500 is stored as 0 to 500. If the whole list is
                // null, Gson serialises it as the string null.
                preferences.setPriceRanges(Gson().toJson(
                    startUpValue.priceRangesApiDto?.map { PriceRangeModel(
                        min = it.min ?: 0L,
                        max = it.max ?: Long.MAX_VALUE,
                        currency = it.currency
                    ) }))

                // The default country code is written a second time here, with the same value as
                // at the start of the block.
                preferences.setDefaultCountryCode(startUpValue.defaultCountryCode)
                // When the server omits withdrawTime, 90 is stored.
                preferences.setWithdrawTime(startUpValue.withdrawTime  ?: 90)


                // With a null currencies list the currency table is not touched and the returned
                // StartUpModel holds an empty list. Otherwise the table is replaced and the same
                // entries are returned as CurrencyModel values.
                val currencyLocal=startUpValue.currencies?.map {
                    return@map CurrencyDbDto(
                            it.code,
                            it.symbol,
                            it.countryCode
                    ) }?.let {
                    currencyDao.clearThenInsert(it)
                    startUpValue.currencies.map {
                            dto->
                        return@map CurrencyModel(
                        code =dto.code,
                        symbol=dto.symbol,
                        countryCode =dto.countryCode
                    ) }
                }

                // Each provider flag is true only if that exact string is in the list. A null list
                // disables all three.
                preferences.setGoogleLoginEnabled(startUpValue.authenticationProviders?.contains("google") ?: false)
                preferences.setFacebookLoginEnabled(
                        startUpValue.authenticationProviders?.contains("facebook") ?: false)
                preferences.setAppleLoginEnabled(startUpValue.authenticationProviders?.contains("apple") ?: false)
                preferences.setPrivacyPolicy(startUpValue.privacyPolicy ?: "")
                Result.Success(StartUpModel(currencies = currencyLocal ?: listOf()))

            } ?: Result.Success(null)
        }
    }

    override suspend fun registerDevice(
            brand: String,
            model: String,
            os: String,
            osVersion: String,
            appVersion: String,
            pushToken: String
    ): Result<Unit> {
        return remoteApi.registerDevice(
                DeviceInfoParam(
                        brand = brand,
                        model = model,
                        os = os,
                        osVersion = osVersion,
                        appVersion = appVersion,
                        pushToken = pushToken
                )
        )
    }

    override suspend fun updateUser(
            preferredStoreCountryCode: String?,
            name: String,
            mobile: String,
            newPassword: String?,
            oldPassword: String?,
            phoneCode: String,
            preferredCurrencyCode: String
    ): Result<UserModel> {
        // gender is always sent as the fixed value f, whatever the stored profile holds. A
        // successful response goes through readUserInfo, so the cache is updated and a blocked
        // user yields SessionExpired.
        return when (val loginResult = remoteApi.updateCurrentUser(
                UpdateUserParam(
                        countryCode = preferredStoreCountryCode,
                        newPassword = newPassword,
                        gender = "f",
                        name = name,
                        mobile = mobile,
                        phoneCode = phoneCode,
                        oldPassword = oldPassword,
                        currency = preferredCurrencyCode
                )
        )) {
            is Result.Success -> readUserInfo(loginResult.value)
            else -> loginResult as Result.Failure
        }
    }

    /**
     * Keeps only the id of the nested country. The local read in getCurrentUser gets the other
     * country fields back through observeItems.
     */
    fun toUserEntity(networkDto: UserApiDto): UserDbDto {
        return UserDbDto(
                id = networkDto.id,
                email = networkDto.email,
                mobile = networkDto.mobile,
                username = networkDto.username,
                name = networkDto.name,
                gender = networkDto.gender,
                phoneCode = networkDto.phoneCode,
                countryId = networkDto.country?.id,
                currency = networkDto.currency
        )
    }

    /**
     * Shared by getCurrentUser and updateUser. A null user clears the cache and returns
     * SessionExpired. A blocked user is still written to the cache before SessionExpired is
     * returned, so a later local getCurrentUser returns that profile.
     */
    suspend fun readUserInfo(userDto: UserApiDto?): Result<UserModel> {
        return if (userDto == null) {
            userDao.deleteAll()
            ApiFailure.SessionExpired
        } else {
            userDao.insert(toUserEntity(userDto))
            if (userDto.blocked) {
                ApiFailure.SessionExpired
            } else {
                Result.Success(toDomain(userDto))
            }
        }
    }

    /**
     * Unlike toUserEntity, keeps the full nested country when the API sends one. A null country
     * gives a null countryModel.
     */
    override fun toDomain(networkDto: UserApiDto): UserModel {
        return UserModel(
                id = networkDto.id,
                mobile = networkDto.mobile,
                email = networkDto.email,
                name = networkDto.name,
                username = networkDto.username,
                phoneCode = networkDto.phoneCode,
                gender = networkDto.gender,
                currency = networkDto.currency,
                countryModel = networkDto.country?.let {
                    CountryModel(
                            id = it.id,
                            code = it.code,
                            name = it.name,
                            phoneCode = it.phoneCode,
                            regionId = it.regionId,
                            isShippable = it.isShippable
                    )
                }
        )
    }

}
