package testsupport

import android.net.Uri
import com.tortalin.firstluxury.R
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/**
 * Test support: the stand-in API server on the port of the app's `api_base_url` for the length of
 * each test. After the test it also stops Koin, which the next test's Application starts again.
 */
class StandInServerRule : ExternalResource() {
    val server = StandInServer()

    override fun before() {
        val baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        server.start(Uri.parse(baseUrl).port)
    }

    override fun after() {
        server.stop()
        stopKoin()
    }
}
