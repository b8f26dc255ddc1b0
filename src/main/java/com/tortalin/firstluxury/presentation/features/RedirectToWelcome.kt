/*
 * Provides a no-argument callback that opens WelcomeActivity from the held MainActivity in a fresh
 * task and closes that activity.
 */
package com.tortalin.firstluxury.presentation.features

import android.content.Intent
import com.tortalin.firstluxury.presentation.features.welcome.WelcomeActivity
import kotlin.jvm.internal.Lambda

class RedirectToWelcome(@JvmField val activity: MainActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WelcomeActivity::class.java).apply {
            // Clear back stack so user can't go back here
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        // finish runs after startActivity, so the intent is sent before this activity ends.
        activity.finish()
    }
}
