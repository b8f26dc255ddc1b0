/*
 * Installs the ThreadContextElements of a coroutine context on the current thread, and later
 * undoes that. updateThreadContext counts the elements, or reuses a count or element passed in as
 * oldState, and returns one of three things: a no-elements marker, a ThreadState holding every
 * element and its previous value, or the single element's previous value. restoreThreadContext
 * must receive exactly that return value, and it picks the matching undo path.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * A sentinel returned when the context has no thread elements, so restore knows there is nothing
 * to undo.
 */
private val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS");

// Counts the thread context elements; a single element is returned itself instead of a count
private val countAll = {
    countOrElement: Any?,
    element: CoroutineContext.Element
    ->
    if (element is ThreadContextElement<*>) (countOrElement as? Int ?: 1).let { if (it == 0) element else it + 1 } else countOrElement
};

/**
 * Keeps the first ThreadContextElement met during the fold. The single-element restore path uses
 * it to find that element again.
 */
private val findOne = {
    found: ThreadContextElement<*>?,
    element: CoroutineContext.Element
    ->
    found ?: element as? ThreadContextElement<*>
};

@Suppress("UNCHECKED_CAST")
private val updateState = {
    state: ThreadState,
    element: CoroutineContext.Element
    ->
    if (element is ThreadContextElement<*>) {
        // Each element's previous value and the element itself are stored at the same index, which
        // then advances. Restore can therefore pair them up.
        val oldValue = element.updateThreadContext(state.context);
        val index = state.index;
        state.oldStates[index] = oldValue;
        state.index = index + 1;
        state.elements[index] = element as ThreadContextElement<Any?>;
    };
    state;
};

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS ->
            return;
        oldState is ThreadState -> {
            // Restore in reverse order of the updates
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.W(oldState.oldStates[i]);
            };
        };
        else -> {
            @Suppress("UNCHECKED_CAST")
            val element = context.fold(null, findOne) as ThreadContextElement<Any?>;
            element.W(oldState);
        };
    }
};

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState skips recounting. Otherwise the fold yields 0, the lone element, or the
    // count.
    val countOrElement = oldState ?: context.fold(0, countAll)!!;
    return when {
        countOrElement === 0 ->
            NO_THREAD_ELEMENTS;
        countOrElement is Int ->
            context.fold(ThreadState(countOrElement, context), updateState);
        else ->
            (countOrElement as ThreadContextElement<*>).updateThreadContext(context);
    };
};
