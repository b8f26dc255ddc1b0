/*
 * Walks a SparseArray's integer keys in ascending key order, advancing one index with each nextInt
 * call.
 */
package app.iteration

import kotlin.collections.IntIterator
import android.util.SparseArray
import androidx.core.util.size

class ElementIterator(val collection: SparseArray<Any>) : IntIterator() {
  var index = 0

  override fun nextInt() =
      collection.keyAt(index++)

  override fun hasNext() =
      index < collection.size
}
