/*
 * Runs the use case's process on every photo selection concurrently and returns the results, with
 * the items themselves dropped by the pair-collecting toList.
 */
package app.domain.interactor

import app.usecase.UseCaseHolder
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class ConcurrentUseCaseInvoke(private val items: ArrayList<PhotoSelectionModel>, private val useCase: UseCaseHolder) {

    suspend operator fun invoke(): List<Any?> {

        /* Pair each item with its result, running the calls concurrently */
        val tasks = items.asFlow().flatMapMerge { item -> flow { emit(Pair(item, useCase.useCase.process(item))) } }

        // Results arrive in completion order, which may differ from the order of items.
        return tasks.toList()
    }


}
