/*
 * Turns a failed Result into a dialog on the given activity's fragment manager. handleFailure logs
 * the failure, then picks a dedicated dialog with its own buttons and actions for five ApiFailure
 * types. Every other failure, ApiFailure or not, takes its title and message from
 * buildFailureMessage and gets a plain close button. Strings come from the injected context or the
 * activity, and the injected AuthTokenStore decides whether the session and permission dialogs
 * appear at all. Calling the instance directly goes through invoke to the same path.
 */
package app.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.api.ApiFailure
import com.tortalin.android.core.domain.base.entity.Result
import app.database.AuthTokenStore
import logging.Logger2
import app.ui.common.AlertDialogFragment
import app.ui.common.AlertDialogFragment.MessageType
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.tortalin.firstluxury.presentation.features.welcome.WelcomeActivity

class FailureHandler(
    val context: Context,
    val connectivity: AuthTokenStore,
) {
    fun handleFailure(activity: FragmentActivity, failure: Result.Failure) {
        Logger2.log("HandleFailure $failure")
        when (failure) {
            is ApiFailure.UpdateRequiredError -> {
                // For the update dialog, the only button opens a store listing through a chooser,
                // and no negative action is set.
                val title = activity.getString(R.string.txt_update_version)
                val message = activity.getString(R.string.txt_error_update)
                val positiveButton = activity.getString(R.string.btn_update)
                AlertDialogFragment.newInstance(title, message, positiveButton, false, MessageType.ERROR).apply {
                    positiveAction = {
                        val intent = Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse("market://details?id=com.example.client")
                        }
                        activity.startActivity(Intent.createChooser(intent, null))
                    }
                    negativeAction = null
                }.show(activity.supportFragmentManager)
            }
            is ApiFailure.SessionExpired -> {
                // Shown only when hasSession() is false; with a session, this failure is dropped
                // here after logging.
                if (!connectivity.hasSession()) {
                    val title = activity.getString(R.string.txt_session_expired)
                    val message = activity.getString(R.string.txt_token_expired_message)
                    val positiveButton = activity.getString(R.string.btn_ok)
                    AlertDialogFragment.newInstance(title, message, positiveButton, false, MessageType.ERROR).apply {
                        positiveAction = {
                            Intent(activity, WelcomeActivity::class.java).apply {
                                // NEW_TASK with CLEAR_TASK empties the back stack so the welcome
                                // screen becomes the task root; finish also closes the current
                                // activity.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                activity.startActivity(this)
                                activity.finish()
                            }
                        }
                        negativeAction = null
                    }.show(activity.supportFragmentManager)
                }
            }
            is ApiFailure.PermissionDenied -> {
                // Uses the same session check as above: with a session no dialog appears, and
                // without one the dialog has only a close button with no action.
                if (!connectivity.hasSession()) {
                    val title = context.getString(R.string.error_text)
                    val message = context.getString(R.string.error_text)
                    val positiveButton = activity.getString(R.string.btn_close)
                    AlertDialogFragment.newInstance(title, message, positiveButton, false, MessageType.ERROR).apply {
                        positiveAction = null
                        negativeAction = null
                    }.show(activity.supportFragmentManager)
                }
            }
            is ApiFailure.IncorrectDateTime -> {
                val title = context.getString(R.string.txt_incorrect_date_time)
                val message = context.getString(R.string.txt_suggest_change_date_time)
                val positiveButton = context.getString(R.string.login_setting)
                val negativeButton = context.getString(R.string.btn_cancel)
                // negativeButton is passed by name, giving this dialog a cancel button next to the
                // one that opens the system date settings.
                AlertDialogFragment.newInstance(title, message, positiveButton, false, MessageType.ERROR, negativeButton = negativeButton).apply {
                    positiveAction = {
                        val intent = Intent(android.provider.Settings.ACTION_DATE_SETTINGS)
                        activity.startActivity(intent)
                    }
                    negativeAction = null
                }.show(activity.supportFragmentManager)
            }
            is ApiFailure.AccountNotExisted -> {
                val title = context.getString(R.string.txt_account_not_existed)
                val positiveButton = context.getString(R.string.btn_create_account)
                val negativeButton = context.getString(R.string.btn_cancel)
                // Shows a title only, with a null message; the positive button opens account
                // creation.
                AlertDialogFragment.newInstance(title, null, positiveButton, false, MessageType.ERROR, negativeButton = negativeButton).apply {
                    positiveAction = {
                        val intent = Intent(context, CreateAccountActivity::class.java).apply {
                            // CLEAR_TOP removes activities above an existing CreateAccountActivity
                            // in the task, and finish closes the calling activity either way.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    negativeAction = null
                }.show(activity.supportFragmentManager)
            }
            else -> {
                // Covers every failure not matched above, including ones that are not ApiFailure;
                // this is the only dialog here using MessageType.NORMAL.
                val (title, message) = buildFailureMessage(failure)
                val positiveButton = activity.getString(R.string.btn_close)
                AlertDialogFragment.newInstance(title, message, positiveButton, false, MessageType.NORMAL).apply {
                    positiveAction = null
                    negativeAction = null
                }.show(activity.supportFragmentManager)
            }
        }
    }

    /**
     * The title is always the error_text string. An ApiFailure's own message wins over the
     * per-type default, e.g. a NetworkError with a null message gets txt_no_internet_message.
     * Failures that are not ApiFailure ignore their content and always get the generic
     * something-went-wrong text.
     */
    fun buildFailureMessage(failure: Result.Failure): Pair<String, String> {
        return if (failure is ApiFailure) {
            val title: String
            val message: String
            when (failure) {
                is ApiFailure.NetworkError -> {
                    title = context.getString(R.string.error_text)
                    message = failure.message ?: context.getString(R.string.txt_no_internet_message)
                }
                is ApiFailure.SocketTimeout -> {
                    title = context.getString(R.string.error_text)
                    message = failure.message ?: context.getString(R.string.txt_err_connection_message)
                }
                is ApiFailure.ServerMessageError -> {
                    title = context.getString(R.string.error_text)
                    message = failure.message ?: context.getString(R.string.txt_something_went_wrong_message)
                }
                is ApiFailure.UploadFailed -> {
                    title = context.getString(R.string.error_text)
                    message = failure.message ?: context.getString(R.string.txt_connection_customers_service)
                }
                else -> {
                    title = context.getString(R.string.error_text)
                    message = failure.message ?: context.getString(R.string.txt_something_went_wrong_message)
                }
            }
            title to message
        } else {
            val title = context.getString(R.string.error_text)
            val message = context.getString(R.string.txt_something_went_wrong_message)
            title to message
        }
    }

    /** The form some screens hand a failure over in. */
    operator fun invoke(activity: FragmentActivity, failure: Result.Failure) = handleFailure(activity, failure)
}
