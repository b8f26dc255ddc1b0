package common

/** Whether every bit of flag is set in this mode mask. */
fun Int.hasFlag(flag: Int): Boolean = this and flag == flag

object Extensions {
    fun hasFlag(modes: Int, flag: Int): Boolean = modes.hasFlag(flag)
}
