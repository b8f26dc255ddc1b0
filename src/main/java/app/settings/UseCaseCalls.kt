package app.settings

import app.domain.interactor.UseCase
import kotlinx.coroutines.CoroutineScope

/** The form the account view models call their use cases in: UseCase's invoke operator by name. */
suspend fun <T, P> UseCase<T, P>.execute(scope: CoroutineScope, params: P): T = invoke(scope, params)
