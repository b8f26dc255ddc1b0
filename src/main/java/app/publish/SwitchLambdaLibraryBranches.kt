package app.publish

// SwitchLambda's branch that copies a library internal with no public form (Navigator's protected
// state). Out of the build (not-built.txt); moved unchanged.
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

internal class SwitchLambdaLibraryBranches(val kind: Int, val target: Any?, val arg: Any?) :
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // Any other kind navigates to the entry's destination. Null means no navigation
            // happened. A different destination gets a new entry with its default arguments filled
            // in.
            val backStackEntry = p1 as NavBackStackEntry
            val destination = backStackEntry.destination
            val args = backStackEntry.arguments
            val options = arg as NavOptions?
            val navigator = target as Navigator<NavDestination>
            // Reuse the entry when the navigator stayed on the same destination
            when (val navigated = navigator.navigate(destination, args, options, null)) {
                null -> null
                destination -> backStackEntry
                else -> navigator.state.createBackStackEntry(
                    navigated,
                    navigated.addInDefaultArgs(backStackEntry.arguments)
                )
            }
        }
    }
}
