package errors

/**
 * An error the server sends, written back out as JSON.
 */
interface ApiError {
    fun toJSON(): String
}
