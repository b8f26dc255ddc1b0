package app.publish

// DispatchLambda's branches that copy library internals with no public form (DataStore's
// SingleProcessDataStore state and active-files lock, NavController's private back-stack map).
// Out of the build (not-built.txt); moved unchanged.
import androidx.navigation.NavController
import androidx.navigation.NavDestination

internal class DispatchLambdaLibraryBranches(val target: Any?, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A failure is published before the path is released. The release also runs when there is
        // no cause.
        5 -> {
            val cause = p1 as Throwable?
            target as h0.n_2<*>
            if (cause != null) {
                target.h.value = h0.i_2(cause)
            }

            // Release the file so another store instance may use it
            synchronized(h0.n_2.l) {
                h0.n_2.k.remove(target.d().absolutePath)
            }
            Unit
        }
        11 -> {
            !(target as NavController).l.containsKey((p1 as NavDestination).id)
        }
        else -> Unit
    }
}
