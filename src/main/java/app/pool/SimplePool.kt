package app.pool

import androidx.core.util.Pools.Pool

/**
 * Fixed-size object pool that is not thread-safe.
 */
open class SimplePool<T : Any> : Pool<T> {
    private var pool: Array<T?>? = null

    private var size = 0

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     *
     * @throws IllegalArgumentException If the max pool size is not greater than zero.
     */
    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        // Unchecked cast. The array only ever holds T or null.
        pool = arrayOfNulls<Any?>(maxPoolSize) as Array<T?>
    }

    /**
     * Creates an instance without a backing array.
     */
    constructor()

    /**
     * Returns the most recently released instance first, or null when the pool is empty.
     */
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool!![lastPooledIndex] as T
            // Clears the slot so the pool keeps no reference to handed-out instances.
            pool!![lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Scans every pooled slot. Releasing the same instance twice throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        // When the pool is full, returns false and does not keep the instance.
        if (size < pool!!.size) {
            pool!![size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0..<this.size) {
            if (pool?.get(i) === instance) {
                return true
            }
        }
        return false
    }
}
