package app.auth

// DeferredActionLambda's branches that copy library internals with no public form (DataStore's
// SingleProcessDataStore and its active-files lock, lifecycle's CoroutineLiveData block runner,
// an R8-renamed DataStore class). Out of the build (not-built.txt); moved unchanged.
import java.io.File

import h0.n_2

internal class DeferredActionLambdaLibraryBranches(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            1 -> return M6.g_2(target as h0.h_2)
            3 -> {
                (target as androidx.lifecycle.i_2).m = null
                return Unit
            }
            4 -> {
                val file = (target as n_2).a.invoke() as File
                val absolutePath = file.absolutePath
                // Check and add run under the n_2.l lock, so two stores for one path cannot both
                // pass.
                synchronized(n_2.l) {
                    val activePaths = n_2.k
                    // A path already in n_2.k means another DataStore uses this file; it throws
                    // rather than sharing.
                    if (activePaths.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).",
                        )
                    }
                    // Only added here; a second call for the same file throws while the path stays
                    // in n_2.k.
                    activePaths.add(absolutePath)
                }
                return file
            }
        }
        return Unit
    }
}
