package common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/** Whether every bit of flag is set in this mode mask. */
fun Int.hasFlag(flag: Int): Boolean = this and flag == flag

object Extensions {
    fun hasFlag(modes: Int, flag: Int): Boolean = modes.hasFlag(flag)

    /** The Koin scope of an Android component: its own scope, or the root one. */
    @OptIn(KoinInternalApi::class)
    fun scopeOf(owner: ComponentCallbacks) = owner.getKoinScope()
}
