package support

import android.content.ComponentCallbacks
import app.util.toCurrencySymbol
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope a screen resolves its dependencies from (the root scope). */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): Scope = getKoin().scopeRegistry.rootScope

/** The symbol of a currency code, for PriceFormatter (SGD gives S$). */
fun String.toCurrency(): String = toCurrencySymbol()
