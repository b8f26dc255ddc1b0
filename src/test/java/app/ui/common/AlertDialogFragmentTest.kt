package app.ui.common

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertDialogFragmentTest {

    @Test
    fun positiveButtonRunsItsListenerAndCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        var clicks = 0
        val fragment = AlertDialogFragment().apply {
            arguments = bundleOf("TITLE" to "Session expired", "MESSAGE" to "Sign in again").apply {
                putString("POS_BUTTON", "OK")
                putBoolean("CANCELABLE", false)
                putString("POS_STYLE", "ERROR")
            }
            positiveListener = { clicks++ }
        }
        fragment.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.dialog as AlertDialog
        assertFalse(fragment.isCancelable)
        // Without NEG_BUTTON there is no negative button.
        assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, clicks)
        assertNull(activity.supportFragmentManager.findFragmentByTag("AlertDialogFragment"))
    }
}
