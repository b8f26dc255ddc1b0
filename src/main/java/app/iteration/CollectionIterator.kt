package app.iteration

import kotlin.jvm.internal.markers.KMappedMarker
import android.util.SparseArray
import androidx.core.util.size
import java.util.Iterator

/**
 * Iterator over the values of a read-only collection.
 */
class CollectionIterator(val collection: SparseArray<Any>) : Iterator<Any>,
                                                               KMappedMarker {

  var index = 0

  override fun hasNext() =
      index < collection.size

  /**
   * Reads the element at index, then advances, so elements come back once each in order.
   */
  override fun next() =
      collection.valueAt(index++)

  /**
   * Does not support remove on readonly collection.
   */
  override fun remove() =
      throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
