/*
 * Compares items in one of four ways fixed by the constructor's sortType: 0 for byte arrays, 1 and
 * 2 for b_2 items by g, any other value for a_2 items by c. Both arguments are cast to that mode's
 * type, so mixed input throws; only mode 1 catches errors, and only those raised inside its try
 * block.
 */
package app.sort

import o3.b_2
import p3.c_2
import s3.a_2

class SortComparator(private val sortType: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (sortType) {
            // Byte arrays: shorter first, then by the first differing byte
            0 -> {
                val a = o1 as ByteArray
                val b = o2 as ByteArray
                // Sizes 3 and 5 give -2, so the shorter array comes first.
                if (a.size != b.size) return a.size - b.size
                for (i in a.indices) {
                    // Bytes are signed, so -1 sorts before 1.
                    if (a[i] != b[i]) return a[i] - b[i]
                }
                return 0
            }
            // Larger g first, a null g first; 0 while c_2 is flagged by the crash guard or on any error
            1 -> {
                val first = o1 as b_2?
                val second = o2 as b_2?
                var ret = 0
                if (r3.a_2.b(c_2::class.java)) return ret
                try {
                    // A null item throws here, and the catch leaves ret at 0.
                    val x = first!!.g
                    val y = second!!.g
                    // Starts at -1 unless both are null; x 3 and y 5 end at 1, putting the larger
                    // g first, while a null x stays at -1 and so sorts first.
                    ret = if (x == null && y == null) 0 else -1
                    if (x != null) {
                        if (y != null && y >= x) {
                            ret = if (y == x) 0 else 1
                        } else if (y == null) {
                            ret = 1
                        }
                    }
                } catch (t: Throwable) {
                    r3.a_2.a(t, c_2::class.java)
                }
                return ret
            }
            // Larger g first, a null g first
            2 -> {
                var ret = -1
                val x = (o1 as b_2).g
                val y = (o2 as b_2).g
                if (x == null && y == null) ret = 0
                if (x != null) {
                    if (y != null && y >= x) {
                        ret = if (y == x) 0 else 1
                    } else if (y == null) {
                        ret = 1
                    }
                }
                return ret
            }
            // Larger c first, a null c first
            else -> {
                var ret = -1
                val x = (o1 as a_2).c
                val y = (o2 as a_2).c
                if (x == null && y == null) ret = 0
                if (x != null) {
                    if (y != null && y >= x) {
                        ret = if (y == x) 0 else 1
                    } else if (y == null) {
                        ret = 1
                    }
                }
                return ret
            }
        }
    }
}
