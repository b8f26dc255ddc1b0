package app.iteration

import kotlin.collections.IntIterator as IteratorBase
import android.util.SparseArray as ReadOnlyList
import androidx.core.util.size

class ElementIterator(val collection: ReadOnlyList<Any>) : IteratorBase() {
  var index = 0

  /**
   * Returns the key at each position, not the value, then advances index.
   */
  override fun nextInt() =
      collection.keyAt(index++)

  override fun hasNext() =
      index < collection.size
}
