package app.auth

import app.databinding.LoginFormBinding

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.tortalin.firstluxury.presentation.features.login.LoginActivity

/**
 * Login screen click listener: [kind] 0 hides the keyboard and starts the login,
 * any other value calls [LoginActivity.startSocialLogin].
 */
class LoginSubmitClickListener(
    private val activity: LoginActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val view = (activity.getBinding() as LoginFormBinding).rootView
                val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before the login starts; the root view only supplies a
                // window token.
                im.hideSoftInputFromWindow(view.windowToken, 0)
                val viewModel = activity.requireViewModel()
                // Unlike the Done-key path in EditorActionHandler, this starts the login without
                // checking isInputValid.
                viewModel.viewModelScope.launch(block = LoginContinuation(viewModel))
            }
            else -> activity.startSocialLogin()
        }
    }
}
