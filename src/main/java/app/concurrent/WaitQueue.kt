package app.concurrent

import J7.I0_2
import J7.h_2
import J7.i_2
import O7.v_2
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Wait queue implementation
 */
class WaitQueue<R> : h_2(), Claimer<R>, I0_2 {

    companion object {

        /**
         * Lets the queue swap the whole state with compare-and-set instead of locking. The string
         * must match the name of the `state` field.
         */
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<WaitQueue<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                WaitQueue::class.java, Any::class.java,
                "state"
            )
    }

    @Volatile
    private var state: Any? = WaitStates.stateReg

    override fun b(node: v_2<*>, mode: Int) = Unit

    /**
     * Registers [cp] in the state.
     *
     * Returns 1 when it was added, 2 when the queue is cancelled and 3 when it is already completed.
     */
    fun tryAddWaiter(cp: Any?): Int {
        while (true) { // lock-free loop on state
            val state = STATE_UPDATER.get(this)
            when {
                state is i_2 -> { /* retry until the state changes */ }
                state == WaitStates.stateCompleted || state is WaitQueue<*>.Sentinel -> {
                    return 3
                }
                state == WaitStates.stateCancelled -> {
                    return 2
                }
                state == WaitStates.stateReg -> {
                    // first registration: the state becomes a single-element list
                    val listNew = listOf(cp)
                    // A failed compare-and-set means another thread changed the state, so the loop
                    // reads it again.
                    if (STATE_UPDATER.compareAndSet(this, state, listNew)) return 1
                }
                state is List<*> -> {
                    // Copies rather than mutating, so anyone holding the old list never sees it
                    // change. After a failed swap, the retry builds a new copy.
                    val list = ArrayList<Any?>(state)
                    list.add(cp)
                    if (STATE_UPDATER.compareAndSet(this, state, list)) return 1
                }
                else -> error("Unexpected state: $state")
            }
        }
    }

    override fun c(cause: Throwable?) {
        while (true) { // lock-free loop on state
            val state = STATE_UPDATER.get(this)
            // Only a completed state survives a cancel. A waiter list or any other marker is
            // replaced, and tryAddWaiter then returns 2.
            if (state === WaitStates.stateCompleted) return // already complete, ignore cancel
            val stateCancelled = WaitStates.stateCancelled
            if (STATE_UPDATER.compareAndSet(this, state, stateCancelled)) break
        }
    }

    override fun tryResume(value: R, idempotent: Any?): Boolean = tryAddWaiter(value) == 1

    inner class Sentinel {
    }

    override fun invoke(cause: Any?): Any {
        // A non-null cause that is not a Throwable throws ClassCastException.
        c(cause as Throwable?)
        return Unit
    }

}
