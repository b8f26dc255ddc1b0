package app.domain.interactor

import kotlinx.coroutines.Dispatchers as T_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Abstract class for any use case (interactor) in the domain layer.
 */
abstract class UseCase<out Type, in Params> where Type : Any {

	class UseCaseNoParams
	
	abstract suspend fun execute(params: Params): Type

	suspend operator fun invoke(scope: CoroutineScope, params: Params): Type =
			withContext(scope.coroutineContext + T_2.IO) { execute(params) }

	/**
	 * Returns at once. The callback runs after withContext ends, and is never called if execute
	 * throws.
	 */
	operator fun invoke(scope: CoroutineScope, params: Params, callback: ((Type) -> Unit)) {
		scope.launch {
			withContext(scope.coroutineContext + T_2.IO) {
				execute(params)
			}.let { callback(it) }
		}
	}
}
