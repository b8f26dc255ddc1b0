package app.api

/**
 * Turns a failed call into the ApiFailure its callers see: a thrown exception, or an HTTP error
 * status with the response body.
 */
interface FailureMapper {
    fun mapThrowable(e: Throwable): ApiFailure

    fun mapCode(code: Int, body: String?): ApiFailure
}
