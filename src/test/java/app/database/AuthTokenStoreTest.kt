/*
 * Checks AuthTokenStore on a Robolectric application. The session's expiry is read from the access
 * token's exp claim, and the country code is a start-up default until a country is chosen.
 */
package app.database

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthTokenStoreTest {
    /** The app starts Koin each test; the next test's app starts it again. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()


    /**
     * JUnit creates a new instance for each test, so each test gets its own store object.
     */
    private val store = AuthTokenStore(RuntimeEnvironment.getApplication())

    /**
     * Header and payload are URL-safe Base64 without padding and joined by dots, with a fixed last
     * part, enough for the store to read claims.
     */
    private fun jwt(payload: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("{\"alg\":\"HS256\"}".toByteArray()) + "." +
            encoder.encodeToString(payload.toByteArray()) + ".sig"
    }

    @Test
    fun sessionExpiresWithTheTokensExpClaim() {
        // exp is in seconds, so milliseconds are divided by 1000; 60 s ago is expired, an hour
        // ahead is not.
        val now = System.currentTimeMillis() / 1000
        store.accessToken = jwt("{\"role\":\"user\",\"exp\":${now - 60}}")
        assertTrue(store.isSessionExpired())
        store.accessToken = jwt("{\"role\":\"user\",\"exp\":${now + 3600}}")
        assertFalse(store.isSessionExpired())
        // A token without exp, or one that is no JWT, does not expire.
        store.accessToken = jwt("{\"role\":\"guss\"}")
        assertFalse(store.isSessionExpired())
        // An empty token is not expired, yet it is no session either.
        store.accessToken = ""
        assertFalse(store.isSessionExpired())
        assertFalse(store.hasSession())
    }

    @Test
    fun countryIsTheStartUpDefaultUntilOneIsChosen() {
        store.setDefaultCountryCode("SG")
        assertEquals("SG", store.getCountryCode())
        store.setCountryCode("ID")
        // Once a country is chosen, a later default leaves it in place: ID stays.
        store.setDefaultCountryCode("SG")
        assertEquals("ID", store.getCountryCode())
    }
}
