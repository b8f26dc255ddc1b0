package com.tortalin.firstluxury.presentation.features.login

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import app.database.AuthTokenStore
import com.google.firebase.auth.FirebaseAuth
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.UserRole
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountDoneActivity
import com.tortalin.firstluxury.presentation.features.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import repository.UserRepository
import testsupport.AppDriver
import testsupport.StandInServerRule
import java.util.Base64

/** Jobs 2 to 6: the welcome screen, e-mail and social sign-in, create account, forgot and reset password. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by welcome() or by a test's own launch; type() and the checks use it, so it must be set
     * first.
     */
    private lateinit var driver: AppDriver

    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    @After
    fun signOutOfFirebase() = FirebaseAuth.getInstance().signOut()

    /** From the launcher as a guest who picks a tab that needs an account: the welcome screen. */
    private fun welcome(): AppDriver {
        // The SELECT_TAB extra is what assertSignedInOnMain expects to find on MainActivity's
        // intent after sign-in; the !! fails if the package has no launcher intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("SELECT_TAB", "SELECTED_CONSIGN")
        driver = AppDriver().launch(launch)
        // The consign tab needs an account, so a guest is sent to the welcome screen.
        driver.settle { driver.activity is WelcomeActivity }
        return driver
    }

    private fun type(id: Int, text: String) {
        // Sets the text straight on the current screen's view, then settles so the screen's input
        // handling runs.
        driver.activity.findViewById<EditText>(id).setText(text)
        driver.settle()
    }

    private fun signInWithEmail(email: String, password: String) {
        welcome().click(string(R.string.welcome_continue_email))
        type(R.id.edtEmail, email)
        type(R.id.edtPassword, password)
        driver.click(R.id.btnLogin)
    }

    private fun assertSignedInOnMain() {
        driver.settle { driver.activity is MainActivity }
        assertEquals("SELECTED_CONSIGN", driver.activity.intent.getStringExtra("SELECT_TAB"))
        assertEquals(UserRole.User, GlobalContext.get().get<UserRepository>().getUserRole())
        assertFalse(AuthTokenStore(app).isGuest)
    }

    /** An Apple ID token as Apple's sign-in page hands it back (the sign-in stand-in reads, not verifies, it). */
    private fun appleToken(subject: String, email: String, name: String): String {
        // Base64url without padding, the encoding each part of such a token uses.
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        // The token has a header that declares no algorithm, a payload with subject, e-mail and
        // name, and an empty signature after the final dot.
        return part("""{"alg":"none"}""") + "." + part("""{"sub":"$subject","email":"$email","name":"$name"}""") + "."
    }

    @Test
    fun welcomeThenEmailSignInReachesTheSignedInMainScreen() {
        signInWithEmail("buyer@example.com", "Passw0rd!")
        assertSignedInOnMain()
    }

    @Test
    fun anAppleTokenSignsInAnExistingAccount() {
        welcome().click(string(R.string.welcome_continue_apple))
        FirebaseAuth.getInstance().finishProviderSignIn(appleToken("apple-buyer", "buyer@example.com", "Bea Buyer"))
        assertSignedInOnMain()
    }

    @Test
    fun aSocialSignInMissingItsMobileCreatesTheAccountFirst() {
        welcome().click(string(R.string.welcome_continue_apple))
        // This subject and e-mail match no existing account, so the account has to be created
        // first.
        FirebaseAuth.getInstance().finishProviderSignIn(appleToken("apple-new", "ann@example.com", "Ann Lee"))
        driver.settle { driver.activity is CreateAccountActivity }
        // The provider's name and e-mail are filled in and locked; the password is not asked for.
        assertEquals("Ann Lee", driver.activity.findViewById<TextView>(R.id.edtName).text.toString())
        // A disabled e-mail layout is how the locked provider e-mail shows.
        assertFalse(driver.activity.findViewById<View>(R.id.emailLayout).isEnabled)
        // No view carries the password label, so no password is asked for.
        assertTrue(driver.find(string(R.string.login_password)) == null)
        type(R.id.edtPhoneNumber, "81234567")
        driver.click(R.id.checkBox)
        driver.click(R.id.button)
        assertSignedInOnMain()
        // The typed mobile number is stored on the new account.
        standIn.server.edit { assertEquals("81234567", userByEmail("ann@example.com")!!.mobile) }
    }

    @Test
    fun createAccountThenDoneScreenResendsTheActivationEmail() {
        welcome().click(string(R.string.welcome_register))
        type(R.id.edtName, "Carl New")
        type(R.id.edtPhoneNumber, "81112222")
        type(R.id.edtEmail, "carl@example.com")
        type(R.id.edtPassword, "Secret123")
        type(R.id.edtReEnterPassword, "Secret123")
        driver.click(R.id.checkBox)
        driver.click(R.id.button)
        driver.settle { driver.activity is CreateAccountDoneActivity }
        // Registering sends exactly one mail.
        assertEquals(1, standIn.server.mails("carl@example.com").size)

        val message = driver.activity.findViewById<TextView>(R.id.tvMessage)
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        driver.settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.input_email_message, "carl@example.com"), ShadowToast.getTextOfLatestToast())
        // The resend adds a second mail.
        assertEquals(2, standIn.server.mails("carl@example.com").size)
    }

    @Test
    fun forgotPasswordSendsTheResetEmail() {
        welcome().click(string(R.string.welcome_sign_in))
        driver.click(string(R.string.login_forgot_password))
        // Send waits for a well-formed e-mail.
        assertFalse(driver.activity.findViewById<TextView>(R.id.button).isEnabled)
        // An address with no dot in its domain keeps Send disabled.
        type(R.id.edtEmail, "buyer@example")
        assertFalse(driver.activity.findViewById<TextView>(R.id.button).isEnabled)
        type(R.id.edtEmail, "buyer@example.com")
        driver.click(R.id.button)
        driver.waitFor(string(R.string.message_email_sent_reset_password, "buyer@example.com"))
        assertTrue(driver.activity is SendEmailSuccessActivity)
        assertTrue(standIn.server.mails("buyer@example.com").single().link.contains("reset_password?token="))
    }

    @Test
    fun theResetLinkSetsTheNewPassword() {
        // The reset mail is requested on the server directly, without going through the screens.
        standIn.server.edit { forgotPassword("buyer@example.com") }
        val link = standIn.server.mails("buyer@example.com").single().link
        // setPackage keeps the link inside this app.
        driver = AppDriver().launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
        driver.settle { driver.activity is ResetPasswordActivity }
        type(R.id.edtPassword, "NewPassw0rd")
        // The confirmation must equal the password, not merely hold it.
        type(R.id.edtReEnterPassword, "NewPassw0rd!")
        assertFalse(driver.activity.findViewById<TextView>(R.id.submitButton).isEnabled)
        type(R.id.edtReEnterPassword, "NewPassw0rd")
        driver.click(R.id.submitButton)
        driver.settle { driver.activity is SetPasswordSuccessActivity }
        // login returns non-null only if the new password is now the account's password.
        standIn.server.edit { assertNotNull(login("buyer@example.com", "NewPassw0rd")) }
    }

    @Test
    fun aWrongPasswordOrAnUnknownEmailKeepsTheSignInScreen() {
        signInWithEmail("buyer@example.com", "wrong-password")
        driver.waitFor(string(R.string.error_invalid_credentials))
        assertTrue(driver.activity is LoginActivity)

        // Only the e-mail changes; the password field still holds the wrong password.
        type(R.id.edtEmail, "nobody@example.com")
        driver.click(R.id.btnLogin)
        driver.waitFor(string(R.string.txt_account_not_existed))
        assertTrue(driver.activity is LoginActivity)
        // Neither failed attempt left the User role in the repository.
        assertFalse(GlobalContext.get().get<UserRepository>().getUserRole() == UserRole.User)
    }

    @Test
    fun anAccountNotActivatedOffersToResendTheActivationEmail() {
        signInWithEmail("new@example.com", "Passw0rd!")
        driver.click(string(R.string.action_resent_email))
        // Settles until the resent activation mail reaches the server.
        driver.settle { standIn.server.mails("new@example.com").isNotEmpty() }
        assertTrue(driver.activity is LoginActivity)
    }

    @Test
    fun anEmailAlreadyTakenIsRefused() {
        welcome().click(string(R.string.welcome_register))
        type(R.id.edtName, "Bea Again")
        type(R.id.edtPhoneNumber, "81113333")
        type(R.id.edtEmail, "buyer@example.com")
        type(R.id.edtPassword, "Secret123")
        type(R.id.edtReEnterPassword, "Secret123")
        driver.click(R.id.checkBox)
        driver.click(R.id.button)
        driver.waitFor("An account with this e-mail already exists")
        assertTrue(driver.activity is CreateAccountActivity)
    }

    @Test
    fun theFormsRefuseAMalformedEmailAndAShortPassword() {
        welcome().click(string(R.string.welcome_register))
        type(R.id.edtName, "Dan")
        type(R.id.edtPhoneNumber, "81114444")
        // Each later step fixes one fault. The malformed e-mail comes first, then the short
        // password, then the mismatched confirmation. The button is enabled only once all three
        // are right.
        type(R.id.edtEmail, "dan@example")
        type(R.id.edtPassword, "short")
        type(R.id.edtReEnterPassword, "short")
        driver.click(R.id.checkBox)
        assertFalse(driver.activity.findViewById<TextView>(R.id.button).isEnabled)
        type(R.id.edtEmail, "dan@example.com")
        assertFalse(driver.activity.findViewById<TextView>(R.id.button).isEnabled)
        type(R.id.edtPassword, "longenough")
        type(R.id.edtReEnterPassword, "longenough!")
        assertFalse(driver.activity.findViewById<TextView>(R.id.button).isEnabled)
        type(R.id.edtReEnterPassword, "longenough")
        assertTrue(driver.activity.findViewById<TextView>(R.id.button).isEnabled)
    }
}
