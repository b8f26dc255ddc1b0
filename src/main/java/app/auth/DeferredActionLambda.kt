package app.auth

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersHolder

import app.cart.CartAdapter
/* Left out of the build (issue 3): these lines name the sign-in screens (issue 8), which are not in the build yet.
import app.social.login.BaseSocialLoginActivity
import app.createaccount.CreateAccountContinuation
*/

/* Left out of the build (issue 3): these lines name the sign-in screens (issue 8), which are not in the build yet.
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.tortalin.firstluxury.presentation.features.login.LoginActivity
*/

/* Left out of the build (issue 3): these lines copy library internals (DataStore, lifecycle) that no public class exposes.
import h0.n_2
*/

import java.io.File

/**
 * Zero-argument callbacks sharing one class; [kind] selects the action run on [target].
 */
class DeferredActionLambda(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    /**
     * Side-effect kinds return Unit; kinds 1, 4, 6 and the fallback return a value.
     */
    override fun invoke(): Any {
        when (kind) {
            /* Left out of the build (issue 3): these lines name the sign-in screens (issue 8), which are not in the build yet.
            0 -> {
                val activity = target as LoginActivity
                activity.requireViewModel().continueWithEmail(email = activity.requireViewModel().email)
                return Unit
            }
            */
            /* Left out of the build (issue 3): these lines copy library internals (DataStore, lifecycle) that no public class exposes.
            1 -> return M6.g_2(target as h0.h_2)
            */
            2 -> {
                (target as OnBackPressedDispatcher).onBackPressed()
                return Unit
            }
            /* Left out of the build (issue 3): these lines copy library internals (DataStore, lifecycle) that no public class exposes.
            3 -> {
                (target as androidx.lifecycle.i_2).m = null
                return Unit
            }
            4 -> {
                val file = (target as n_2).a.invoke() as File
                val absolutePath = file.absolutePath
                // Check and add run under the n_2.l lock, so two stores for one path cannot both
                // pass.
                synchronized(n_2.l) {
                    val activePaths = n_2.k
                    // A path already in n_2.k means another DataStore uses this file; it throws
                    // rather than sharing.
                    if (activePaths.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).",
                        )
                    }
                    // Only added here; a second call for the same file throws while the path stays
                    // in n_2.k.
                    activePaths.add(absolutePath)
                }
                return file
            }
            */
            /* Left out of the build (issue 3): these lines name the sign-in screens (issue 8), which are not in the build yet.
            5 -> {
                (target as BaseSocialLoginActivity).startSocialLogin()
                return Unit
            }
            */
            6 -> {
                val file = (target as () -> Any).invoke() as File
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
            /* Left out of the build (issue 3): these lines name the sign-in screens (issue 8), which are not in the build yet.
            8 -> {
                val viewModel = (target as CreateAccountActivity).createAccountViewModel()
                viewModel.viewModelScope.launch(block = CreateAccountContinuation(viewModel, null))
                return Unit
            }
            */
            else -> return "| >> parameters " + (target as ParametersHolder) + " "
        }
    }
}
