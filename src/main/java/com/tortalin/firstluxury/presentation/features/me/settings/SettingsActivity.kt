/*
 * Wires the settings screen to its view model. Clicks go to dispatcher and listener objects, and
 * four observed streams drive the screen. The account stream fills the name and e-mail, and the
 * click stream asks for logout confirmation. The logout and delete streams show progress while
 * loading. On success they end the Firebase session and restart at the splash screen in a fresh
 * task. Logout and deletion run only through a confirmation dialog.
 */
package com.tortalin.firstluxury.presentation.features.me.settings

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.databinding.SettingsBinding
import app.settings.SettingsClickListener
import app.settings.SettingsViewModel
import app.ui.common.AlertDialogFragment
import app.ui.common.BindingActivity
import app.ui.utils.FailureHandler
import app.ui.utils.FirebaseLogout
import com.google.firebase.auth.FirebaseAuth
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.splash.SplashActivity
import extensions.observe
import insets.WindowInsetsHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Settings, from the me tab: the account (edit it), log out and delete the account. Both of the
 * last two start the app again, as a guest.
 */
class SettingsActivity : BindingActivity<SettingsBinding>(SettingsBinding::inflate) {

    /**
     * A Koin view model, kept across rotation, so the streams observed after a rotation belong to
     * the same instance.
     */
    val viewModel: SettingsViewModel by viewModel()

    private val failureHandler: FailureHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.setupEdgeToEdge(this)
        WindowInsetsHelper.setupWindowInsets(this)

        binding.toolbarComposite.setNavigationOnClickListener(SettingsClickListener(this, 0))
        binding.mainSection.editAccount.setOnClickListener(ClickDispatcher2(this, 13))
        binding.logButton.setOnClickListener(ClickDispatcher(this, 9))
        binding.extraSection.deleteAccount.setOnClickListener {
            // Deletion is handed to the dialog as its positive action and does not run here.
            confirm(R.string.settings_delete_account_confirm, viewModel::deleteAccount)
        }

        // A success with no data keeps the previous name and e-mail; Loading and other states
        // change nothing.
        observe(viewModel.accountState) { result ->
            when (result) {
                is Result.Success -> result.data?.let {
                    binding.mainSection.userName.text = it.name
                    binding.mainSection.userEmail.text = it.email
                }
                is Result.Failure -> failureHandler.handleFailure(this, result)
                else -> Unit
            }
        }
        // Every click event opens the logout confirmation, and the event's value is not read.
        observe(viewModel.clickEvent) { confirm(R.string.settings_logout_confirm, viewModel::logout) }
        // Progress is visible only while the result is Loading, so success or failure hides it
        // again.
        observe(viewModel.logoutResult) { result ->
            binding.extraSection.progress.isVisible = result is Result.Loading
            when (result) {
                is Result.Success -> {
                    // The sign-in providers' sessions end with the server's.
                    FirebaseLogout.logout(FirebaseAuth.getInstance(), null, lifecycleScope, this)
                    // Splash starts in a cleared task, so back cannot return to the signed-in
                    // screens.
                    restart()
                }
                is Result.Failure -> failureHandler.handleFailure(this, result)
                else -> Unit
            }
        }
        // Handled like logout: after a deletion the Firebase session ends too and the app starts
        // again.
        observe(viewModel.deleteResult) { result ->
            binding.extraSection.progress.isVisible = result is Result.Loading
            when (result) {
                is Result.Success -> {
                    FirebaseLogout.logout(FirebaseAuth.getInstance(), null, lifecycleScope, this)
                    restart()
                }
                is Result.Failure -> failureHandler.handleFailure(this, result)
                else -> Unit
            }
        }
    }

    /** The account is read each time the screen shows, so an edit made meanwhile shows too. */
    override fun onResume() {
        super.onResume()
        viewModel.loadAccount()
    }

    private fun confirm(message: Int, action: () -> Unit) {
        // A warning dialog with OK and cancel buttons; action is stored as its positive action, so
        // it runs from the dialog and not from here.
        AlertDialogFragment.newInstance(
            getString(R.string.settings_confirm_title), getString(message), getString(R.string.cta_ok),
            true, AlertDialogFragment.MessageType.WARNING, negativeButton = getString(R.string.settings_cancel)
        ).apply { positiveAction = action }.show(supportFragmentManager)
    }

    private fun restart() {
        // NEW_TASK with CLEAR_TASK drops the current task's screens, and finish ends this one at
        // once.
        startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
