/*
 * Blank test through Kotlin's isBlank, so whitespace-only text counts as blank.
 */
package text

object StringHelper {
    fun isBlank(text: String): Boolean = text.isBlank()
}
