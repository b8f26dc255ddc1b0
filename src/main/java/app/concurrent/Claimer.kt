package app.concurrent

/**
 * Interface for an object that can be resumed with a value ([R] is the value type).
 */
interface Claimer<in R> {
    /**
     * Tries to resume this object with the given [value].
     * Returns `true` if successful, otherwise `false`.
     */
    fun tryResume(value: R, idempotent: Any?): Boolean
}
