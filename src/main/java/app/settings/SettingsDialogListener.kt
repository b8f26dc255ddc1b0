package app.settings

import com.tortalin.firstluxury.presentation.features.me.settings.SettingsActivity

/** The settings error dialog's OK: the screen closes. */
class SettingsDialogListener(private val activity: SettingsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
