package testsupport

import android.net.Uri
import app.database.AuthTokenStore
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

    /** Signs [email] in on the server and keeps its tokens in [store], as the app's sign-in does. */
    fun signIn(email: String, store: AuthTokenStore = AuthTokenStore(RuntimeEnvironment.getApplication())) {
        val tokens = server.edit { login(email, "Passw0rd!") }
        store.apply {
            accessToken = tokens["access_token"] as String
            refreshToken = tokens["refresh_token"] as String
            setGuest(false)
        }
    }

    override fun after() {
        server.stop()
        stopKoin()
    }
}
