package app.base

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {
    /** The app starts Koin each test; the next test's app starts it again. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()


    private class ResumedOwner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun eachValueReachesOneObserverOnce() {
        val event = SingleLiveEvent<String>()
        val owner = ResumedOwner()
        val seen = mutableListOf<String>()
        event.observe(owner) { seen.add("first:$it") }
        event.observe(owner) { seen.add("second:$it") }

        event.value = "a"
        assertEquals(1, seen.size)

        // A new observer gets the held value only if it is still pending: it was consumed.
        event.observe(ResumedOwner()) { seen.add("late:$it") }
        assertEquals(1, seen.size)

        event.value = "b"
        assertEquals(2, seen.size)
        assertEquals(listOf("a", "b"), seen.map { it.substringAfter(':') })
    }
}
