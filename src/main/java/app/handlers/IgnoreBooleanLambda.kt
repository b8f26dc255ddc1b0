/*
 * Accepts a Boolean and does nothing, for callers needing (Boolean) -> Unit.
 */
package app.handlers

object IgnoreBooleanLambda : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {}
}
