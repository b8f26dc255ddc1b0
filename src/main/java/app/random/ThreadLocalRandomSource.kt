/*
 * Backs RandomSource with the calling thread's ThreadLocalRandom, and nextIntInRange includes
 * from, excludes until, and throws if from is not below until.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun nextIntInRange(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun getDefaultRandom(): Random =
        ThreadLocalRandom.current()
}
