/*
 * Shared marker values for WaitQueue's state: the initial registration state, completion and
 * cancellation.
 */
package app.concurrent

import O7.x_2

/**
 * State markers used by [WaitQueue].
 */
object WaitStates {

    @JvmField
    val stateReg = x_2("STATE_REG")

    @JvmField
    val stateCompleted = x_2("STATE_COMPLETED")

    @JvmField
    val stateCancelled = x_2("STATE_CANCELLED")
}
