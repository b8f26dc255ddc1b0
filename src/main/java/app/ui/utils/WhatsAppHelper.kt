package app.ui.utils

import android.content.Context
import b2.LoadCountriesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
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


}
