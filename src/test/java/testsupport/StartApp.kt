package testsupport

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`), not one of the tests: the stand-in
 * server and, under Robolectric, the app from its launcher activity until it settles; prints the
 * screen it reached and draws it to target/start-screen.png. Its name keeps it out of the default
 * test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun start() {
        val app = AppDriver().launch()
        val png = File("target/start-screen.png").absoluteFile
        app.writePng(png)
        println("Screen reached: ${app.activity.javaClass.simpleName} (drawn to $png)\n${app.screen()}")
    }
}
