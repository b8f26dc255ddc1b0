/*
 * Handles the keyboard action key on two screens, choosing by kind which activity the shared
 * BindingActivity is cast to. On the login screen (kind 0), Done launches LoginContinuation in the
 * view model's scope, but only when the input is valid. On the reset password screen, Done hides
 * the soft keyboard and clears focus from the re-enter password field. Returning true tells
 * Android the action was consumed, and every other action id returns false so default handling
 * goes ahead.
 */
package app.auth

import app.databinding.ResetPasswordBinding

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.ui.common.BindingActivity

import com.tortalin.firstluxury.presentation.features.login.LoginActivity
import com.tortalin.firstluxury.presentation.features.login.ResetPasswordActivity

/**
 * Editor action listener shared by the login screen ([kind] 0) and the
 * reset password screen (any other [kind]).
 */
class EditorActionHandler(
    private val activity: BindingActivity<*>,
    private val kind: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        when (kind) {
            0 -> {
                val loginActivity = activity as LoginActivity
                // Login starts only for Done and only while isInputValid is true; a null value
                // counts as false.
                return if (actionId == EditorInfo.IME_ACTION_DONE && loginActivity.requireViewModel().isInputValid.value == true) {
                    val viewModel = loginActivity.requireViewModel()
                    viewModel.viewModelScope.launch(block = LoginContinuation(viewModel))
                    true
                } else {
                    false
                }
            }
            else -> {
                val resetActivity = activity as ResetPasswordActivity
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The re-enter field's window token tells the InputMethodManager which
                    // window's keyboard to hide, and the 0 passed below sets no hide flags.
                    val input: View = (resetActivity.getBinding() as ResetPasswordBinding).edtReEnterPassword
                    val im = resetActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    im.hideSoftInputFromWindow(input.windowToken, 0)
                    (resetActivity.getBinding() as ResetPasswordBinding).edtReEnterPassword.clearFocus()
                    true
                } else {
                    false
                }
            }
        }
    }
}
