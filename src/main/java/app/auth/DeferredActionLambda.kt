/*
 * Bundles several zero-argument callbacks in one class: invoke switches on kind, casts target to
 * the type that branch needs and acts on it. Kinds 0, 2, 5, 7 and 8 return Unit, kind 6 returns
 * the checked File, and any other kind returns text built from a ParametersHolder target. A target
 * of the wrong type for its kind fails with ClassCastException only when invoked, not at
 * construction.
 */
package app.auth

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersHolder

import app.cart.CartAdapter
import app.social.login.BaseSocialLoginActivity
import app.createaccount.ResendActiveEmailCoroutine as CreateAccountContinuation

import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.tortalin.firstluxury.presentation.features.login.LoginActivity

import java.io.File

/**
 * Zero-argument callbacks sharing one class; [kind] selects the action run on [target].
 */
class DeferredActionLambda(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val activity = target as LoginActivity
                activity.requireViewModel().continueWithEmail(email = activity.requireViewModel().email)
                return Unit
            }
            2 -> {
                (target as OnBackPressedDispatcher).onBackPressed()
                return Unit
            }
            5 -> {
                (target as BaseSocialLoginActivity<*>).startSocialLogin()
                return Unit
            }
            6 -> {
                // Here target is itself a function that supplies the file; its result is cast to
                // File, so any other result throws.
                val file = (target as () -> Any).invoke() as File
                // A name with no dot gets the empty default in the check below and is rejected, so
                // "store.preferences_pb" passes while "store" throws.
                val name = file.name
                // Rejects the file unless its extension is preferences_pb.
                if (name.substringAfterLast('.', "") != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb",
                    )
                }
                return file
            }
            7 -> {
                (target as CartAdapter).onUpdate.invoke()
                return Unit
            }
            8 -> {
                val viewModel = (target as CreateAccountActivity).createAccountViewModel()
                viewModel.viewModelScope.launch { CreateAccountContinuation(viewModel).run() }
                return Unit
            }
            else -> return "| >> parameters " + (target as ParametersHolder) + " "
        }
    }
}
