package com.tortalin.android.core.domain.base.entity

/**
 * The state of a request: Loading while it runs (it may keep the data shown so far), then Success
 * with the value, or a Failure (ApiFailure says which).
 */
sealed class Result<out T>(val data: T?) {

    val value: T? = data

    class Success<out T>(data: T?) : Result<T>(data)

    open class Failure : Result<Nothing>(null)

    class Loading<out T>(data: T?) : Result<T>(data)
}

/** Applies transform to a Success value; a Failure stays as it is. */
inline fun <T, R> Result<T?>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data as T))
    is Result.Failure -> this
    is Result.Loading -> Result.Loading(data?.let(transform))
}

/** Runs next on a Success value and returns its result; a Failure stays as it is. */
inline fun <T, R> Result<T?>.then(next: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> next(data as T)
    is Result.Failure -> this
    is Result.Loading -> Result.Loading(null)
}
