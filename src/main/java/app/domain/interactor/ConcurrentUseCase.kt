/*
 * Collects a flow of pairs into a list of their second values, in arrival order.
 */
package app.domain.interactor

import kotlinx.coroutines.flow.Flow

suspend fun <K, V> Flow<Pair<K, V>>.toList(): List<V> {
	return ArrayList<V>().also {
		collect {
			o ->
			it.add(o.second)
		}
	}
}
