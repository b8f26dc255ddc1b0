package app.profile

import app.domain.interactor.UseCase
import kotlinx.coroutines.CoroutineScope

/** The forms the profile view models call their use cases in: UseCase's invoke operators by name. */
suspend fun <T, P> UseCase<T, P>.exec(scope: CoroutineScope, params: P): T = invoke(scope, params)

fun <T, P> UseCase<T, P>.execWithCallback(scope: CoroutineScope, params: P, callback: (T) -> Unit) =
    invoke(scope, params, callback)
