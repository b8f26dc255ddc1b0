/*
 * Turns failed network calls into a closed set of ApiFailure values for callers to match on.
 * ErrorMapper's mapThrowable handles exceptions raised before any response, while mapCode handles
 * error responses: it first tries to read an error object from the body, then picks a case by
 * status code, using that object's type to split 400 and 404 cases. A 401 also clears a signed-in
 * user's stored tokens.
 */
package app.api

import app.database.AuthTokenStore
import com.tortalin.firstluxury.data.api.dto.ErrorApiDto
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import org.json.JSONObject
import com.tortalin.android.core.domain.base.entity.Result
import logging.Logger2

/**
 * Only ServerMessageError and GenericFailure carry a message; every other case leaves it null.
 */
sealed class ApiFailure(val message: String? = null) : Result.Failure() {
    class ErrorMapper(private val tokenStore:AuthTokenStore) : FailureMapper {
        override fun mapThrowable(e: Throwable): ApiFailure {
            Logger2.error(e)
            // SocketTimeoutException is itself an IOException, so its branch must stay above the
            // IOException one or timeouts would be reported as NetworkError.
            return when (e) {
                is SocketTimeoutException -> SocketTimeout
                is IOException -> NetworkError
                is JsonSyntaxException -> UnknownError
                else -> UnknownError
            }
        }

        override fun mapCode(
            code: Int,
            body: String?,
        ): ApiFailure {
            Logger2.info("failureFromCode $code $body")
            val error =
                try {
                    // The body's "error" field is read as a string and parsed again by Gson into
                    // ErrorApiDto; a null body fails the cast, and a missing field or malformed
                    // JSON also throws, all ending as a null error.
                    Gson().fromJson(JSONObject(body as String).getString("error").toString(), ErrorApiDto::class.java)
                } catch (_: Throwable) {
                    null
                }
            return when (code) {
                HttpURLConnection.HTTP_GONE -> GoneError
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // The stored tokens are blanked only for a signed-in user; SessionExpired
                    // is returned either way.
                    if (!tokenStore.isGuest) {
                        tokenStore.accessToken = ""
                        tokenStore.refreshToken = ""
                    }
                    SessionExpired
                }

                HttpURLConnection.HTTP_FORBIDDEN -> PermissionDenied
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    // For example, a 404 whose error type is MOBILE_DOES_NOT_EXIST gives
                    // MobileDoesNotExist, a 404 with any other parsed error gives
                    // ServerMessageError with its message, and a 404 with no readable body gives
                    // NotFound.
                    when {
                        error?.type == "MOBILE_DOES_NOT_EXIST" ->
                            MobileDoesNotExist

                        error != null -> ServerMessageError(error.message)

                        else -> NotFound
                    }
                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    // A 400 with an unlisted type, or with no type, still falls back to the
                    // server's message when an error object was parsed.
                    when (error?.type) {
                        "ACCOUNT_ACTIVATION" -> AccountNotActivated
                        "INCORRECT_DATETIME" -> IncorrectDateTime
                        "MISSING_INFO_ERROR" -> MissedInfoFailure
                        "CANNOT_DELETE_ACCOUNT" -> CanNotDeleteAccountFailure
                        "EMAIL_NOT_EXISTED" -> AccountNotExisted
                        "INVALID_CREDENTIALS" -> InvalidCredentials
                        "INVALID_VERSION" -> UpdateRequiredError

                        else ->
                            when {
                                error != null -> ServerMessageError(error.message)

                                else -> UnknownError
                            }
                    }
                }

                else -> {
                    // Any other status follows the same fallback: server message if parsed,
                    // otherwise UnknownError.
                    when {
                        error != null -> ServerMessageError(error.message)

                        else -> UnknownError
                    }
                }
            }
        }
    }

    data object InvalidCredentials : ApiFailure()

    data object AccountNotActivated : ApiFailure()

    data object NotFound : ApiFailure()

    data object GoneError : ApiFailure()

    data object MobileDoesNotExist : ApiFailure()

    data object PermissionDenied : ApiFailure()

    data object CanNotDeleteAccountFailure : ApiFailure()

    data object AccountNotExisted : ApiFailure()

    data object SessionExpired : ApiFailure()

    class ServerMessageError(message: String?) : ApiFailure(message)

    data object SocketTimeout : ApiFailure()

    data object UnknownError : ApiFailure()

    data object UpdateRequiredError : ApiFailure()

    data object UploadFailed : ApiFailure()

    object IncorrectDateTime : ApiFailure()

    data object NoWatchListFailure : ApiFailure()

    /** An item to consign has no uploaded photo. */
    data object NoPhotos : ApiFailure()

    data object MissedInfoFailure : ApiFailure()

    data object NetworkError : ApiFailure()

    class GenericFailure(message: String) : ApiFailure(message)
}
