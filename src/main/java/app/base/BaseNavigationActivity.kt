/*
 * Hosts the main navigation graph in a NavHostFragment and handles system back and action-bar Up
 * for it. onCreate must run first: it inflates the layout, sets navigationController, installs the
 * graph and wires the action bar. onBackPressed tells each BaseFragment in the nav host and then
 * lets the default back handling run. onSupportNavigateUp pops the back stack when there is more
 * than one real destination. When there is only one, it either relaunches the task at a parent
 * graph or rebuilds the stack from the deep-link extras the activity was started with.
 */
package app.base

import android.os.Bundle
import androidx.annotation.CallSuper
import com.tortalin.android.core.R
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

abstract class BaseNavigationActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var navigationController: NavController

    /**
     * Final, so subclasses adjust back handling only through BaseFragment.handleBackPress.
     */
    @CallSuper
    final override fun onBackPressed() {
        // Only fragments currently in the nav host's child manager are told; non-BaseFragment ones
        // are skipped, and a missing nav host means nobody is told.
        supportFragmentManager.findFragmentById(R.id.navHostFragment)
            ?.childFragmentManager
            ?.fragments
            ?.forEach {
                (it as? BaseFragment)?.handleBackPress()
            }
        // Runs after the notifications in every case, so handleBackPress cannot stop the back
        // press.
        super.onBackPressed()
    }

    @CallSuper
    final override fun onSupportNavigateUp(): Boolean {
        val controller: NavController = navigationController
        val result: Boolean
        // NavGraph entries are left out of the count. A count of exactly one means the current
        // screen is the only destination, so popping has nowhere to go within this activity; a
        // larger count takes the plain popBackStack branch.
        result = if (controller.currentBackStack.value.count { it.destination !is NavGraph } == 1) {
            val activity: Activity? = this
            val intent = activity?.intent
            // Without the deep-link id array in the launch extras, Up is resolved by walking the
            // graph hierarchy instead of a recorded deep-link chain.
            if (intent?.extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                val current = controller.currentDestination!!
                var lastDestinationId = current.id
                var lastParent: NavGraph? = current.parent
                // Walk up until a parent graph whose start destination is not the previous level
                while (true) {
                    // The walk ran out of parents, so every level started with the one below it
                    // and there is nothing to go up to. For example, if current A is the start of
                    // root graph G, Up returns false.
                    if (lastParent == null) {
                        return false
                    }
                    // This is the first ancestor whose start is not the level just left, so
                    // opening it shows a different screen. For example, if A sits in G and G
                    // starts at B, a new task stack is built at G.
                    if (lastParent.startDestinationId != lastDestinationId) {
                        val args = Bundle()
                        // When launched with a data URI, the launch intent is forwarded. The
                        // graph's deep-link match also adds the arguments it extracted from that
                        // URI, with the matched destination's defaults filled in.
                        if (activity?.intent != null && activity.intent?.data != null) {
                            args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                            val graphToSearch = controller.graph
                            val deepLinkMatch = graphToSearch.matchDeepLink(NavDeepLinkRequest(activity.intent.data, activity.intent.action, activity.intent.type))
                            if (deepLinkMatch?.matchingArgs != null) {
                                val matchingArgs: Bundle? = deepLinkMatch.destination.addInDefaultArgs(deepLinkMatch.matchingArgs)
                                args.putAll(matchingArgs)
                            }
                        }
                        val builder: NavDeepLinkBuilder = controller.createDeepLink()
                        val parentId = lastParent.id
                        builder.setDestination(parentId, null)
                        builder.setArguments(args)
                        // Starting the rebuilt task stack and finishing this activity replaces it,
                        // rather than leaving it underneath.
                        builder.createTaskStackBuilder().startActivities()
                        activity?.finish()
                        break
                    }
                    lastDestinationId = lastParent.id
                    lastParent = lastParent.parent
                }
                true
            } else if (controller.saveState()?.getBoolean(NavController.KEY_DEEP_LINK_HANDLED) != true) {
                return false
            } else {
                val finalActivity = activity!!
                val activityIntent = finalActivity.intent
                val extras = activityIntent.extras!!
                val deepLinkIds: ArrayList<Int> = extras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                    .toCollection(ArrayList())
                val parentDeepLinkArgs =
                    extras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                // The last id is the current destination. Its args are dropped from the same end
                // so both lists stay index-aligned for the loop below. For example, ids [10, 20,
                // 30] give popId 30 and leave [10, 20]; ids [30] leave nothing and return false.
                var popId: Int = deepLinkIds.removeAt(deepLinkIds.lastIndex)
                if (parentDeepLinkArgs != null) {
                    parentDeepLinkArgs.removeAt(parentDeepLinkArgs.lastIndex)
                }
                if (deepLinkIds.isEmpty()) {
                    return false
                } else {
                    val rootGraph = controller.graph
                    // popId may name the root or a nested graph. A graph is replaced by its start
                    // destination id, because that is what would be current, not the graph itself.
                    val destination = if (rootGraph.id == popId) rootGraph else rootGraph.findNode(popId)
                    if (destination is NavGraph) {
                        popId = destination.findStartDestination().id
                    }
                    val currentDestination = controller.currentDestination
                    // The parent chain is rebuilt only while the deep link's final destination is
                    // still on screen; after any navigation away, Up returns false.
                    return if (popId == currentDestination?.id) {
                        val builder: NavDeepLinkBuilder = controller.createDeepLink()
                        // The rebuilt stack receives the launch intent and any deep-link extras it
                        // carried as shared arguments.
                        val deepLinkBundle = Bundle().apply {
                            putParcelable(
                                "android-support-nav:controller:deepLinkIntent",
                                activityIntent
                            )
                        }
                        val extrasDeepLinkBundle = extras.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (extrasDeepLinkBundle != null) {
                            deepLinkBundle.putAll(extrasDeepLinkBundle)
                        }

                        builder.setArguments(deepLinkBundle)
                        // Each remaining id is added in its original order with the argument
                        // bundle at the same index, or with null arguments when no argument list
                        // was passed.
                        deepLinkIds.forEachIndexed { index, deepLinkId ->

                            val parentDeepLinkArgsAtIdx = parentDeepLinkArgs?.get(index)
                            builder.addDestination(
                                deepLinkId,
                                parentDeepLinkArgsAtIdx
                            )
                        }
                        val pendingIntent = builder.createTaskStackBuilder()
                        with(pendingIntent) {
                            startActivities()
                        }
                        finalActivity.finish()
                        true
                    } else {
                        false
                    }
                }
            }
        } else {
            // Two or more real destinations: an ordinary pop, whose Boolean becomes the result.
            controller.popBackStack()
        }
        return result
    }

    @CallSuper
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        setContentView(R.layout.activity_navigation)

        // The layout must contain navHostFragment as a NavHostFragment; the cast throws if it is
        // missing or of another type.
        navigationController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        // The graph is set with null start arguments, so the start destination only gets its own
        // defaults.
        navigationController.setGraph(
            navigationController.navInflater.inflate(R.navigation.main_nav_graph),
             null
        )

        // Runs only when the theme supplies an action bar. The start destination is the sole
        // top-level destination, so Up shows on every other screen and routes to
        // onSupportNavigateUp.
        if (supportActionBar != null) {
            val navController: NavController = navigationController
            val graph: NavGraph = navController.graph
            val configuration = HashSet<Int>()
            val topLevelDestinationId = graph.findStartDestination().id
            configuration.add(topLevelDestinationId)
            val appBarConfiguration = AppBarConfiguration(
                configuration
            )
            NavigationUI.setupActionBarWithNavController(
                this,
                navController,
                appBarConfiguration
            )
        }
    }
}
