/*
 * Accepts a Result callback, checks its type by cast and returns Unit.
 */
package app.publish

import com.tortalin.android.core.domain.base.entity.Result

object IgnoreResultFunction : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        p1 as Result<*>?
        return Unit
    }
}
