package app.ui.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.ui.common.AlertDialogFragment
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CartItemModel
import b2.LoadCountriesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

class WhatsAppHelper(context: Context, val userRepository: LoadCountriesUseCase): KoinComponent, CoroutineScope {
    private val parentJob = Job()
    /**
     * Every access combines the same parentJob with Dispatchers.IO, so all coroutines launched
     * here share one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO


    // Opens chats from outside an activity, so each one starts in a task of its own.
    private val launcher = object : ContextWrapper(context.applicationContext) {
        override fun startActivity(intent: Intent) =
            super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens a WhatsApp chat with [phone], [message] filled in; false when WhatsApp is not installed. */
    fun sendMessage(phone: String, message: String = ""): Boolean = openWhatsApp(launcher, phone, message)

    /**
     * Asks for help with shipping [items] overseas on WhatsApp, from the signed-in user, to the
     * contact of [countryCode]'s store; says so in a dialog when WhatsApp is not installed.
     */
    suspend fun checkoutOverseaHelp(
        context: Context,
        items: List<CartItemModel>,
        fragmentManager: FragmentManager,
        countryCode: String?
    ) {
        val user = (userRepository(this, LoadCountriesUseCase.ForceLoadParam(false)) as? Result.Success)?.value ?: return
        val indonesia = countryCode == "ID"
        val message = context.resources.getQuantityString(
            R.plurals.whatsapp_txt_checkout_oversea_template,
            items.size,
            user.username,
            if (indonesia) "Indonesia" else "Singapore",
            items.joinToString(", ") { "\"${it.model}\"" }
        )
        withContext(Dispatchers.Main) {
            if (!sendMessage(if (indonesia) "+62 800-0000-0002" else "+65 0000 0002", message)) {
                AlertDialogFragment(
                    title = context.getString(R.string.toast_whatsapp_failed),
                    posButtonText = context.getString(R.string.action_ok),
                    cancelable = false
                ).show(fragmentManager, "showOverseaHelp")
            }
        }
    }
}
