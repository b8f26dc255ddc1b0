package app.base

import android.os.Bundle
import androidx.annotation.CallSuper
import com.tortalin.android.core.R
import i.e_2
import x0.h_2
import x0.r_2
import x0.u_2

abstract class BaseNavigationActivity : e_2() {

    lateinit var navigationController: h_2

    /**
     * Every BaseFragment in the child list under navHostFragment gets handleBackPress first. Then
     * super always runs, so a fragment cannot stop the back press.
     */
    @CallSuper
    final override fun onBackPressed() {
        x().D(R.id.navHostFragment)
            ?.l()
            ?.c
            ?.g()
            ?.forEach {
                (it as? BaseFragment)?.handleBackPress()
            }
        super.onBackPressed()
    }

    /**
     * Being final, subclasses cannot replace this up handling. Special handling applies only when
     * i() is exactly 1; otherwise o() gives the result.
     */
    @CallSuper
    final override fun D(): Boolean {
        val controller: h_2 = navigationController
        val result: Boolean
        result = if (controller.i() == 1) {
            val activity = controller.b
            val intent = activity?.intent
            // With no deep-link ids in the launch intent, climb the parents of the current
            // destination instead.
            if (intent?.extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                val current = controller.h()!!
                var lastDestinationId = current.q
                var lastParent: u_2? = current.b
                // Walk up until a parent graph whose start destination is not the previous level
                while (true) {
                    // A null parent means every level was its parent's start destination, so there
                    // is nowhere to go up to.
                    if (lastParent == null) {
                        return false
                    }
                    if (lastParent.u != lastDestinationId) {
                        val args = Bundle()
                        // Only an intent with data is forwarded and matched, so the parent
                        // receives the arguments taken from that data.
                        if (activity?.intent != null && activity.intent?.data != null) {
                            args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                            val graphToSearch = controller.c_4
                            val deepLinkMatch = graphToSearch!!.l(G6.j(activity.intent))
                            if (deepLinkMatch?.b != null) {
                                val matchingArgs: Bundle? = deepLinkMatch.a.i(deepLinkMatch.b)
                                args.putAll(matchingArgs)
                            }
                        }
                        val builder = r_2(controller)
                        val parentId = lastParent.q
                        // Cleared first so the new task holds just the parent graph as
                        // destination.
                        builder.d.clear()
                        builder.d.add(r_2.a_2(parentId, null))
                        if (builder.c != null) {
                            builder.c()
                        }
                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                        // Start the new task, then finish this activity so it does not stay
                        // beneath it.
                        builder.a().h()
                        activity?.finish()
                        break
                    }
                    lastDestinationId = lastParent.q
                    lastParent = lastParent.b
                }
                true
            } else if (!controller.f) {
                return false
            } else {
                val finalActivity = activity!!
                val activityIntent = finalActivity.intent
                val extras = activityIntent.extras!!
                val deepLinkIds: ArrayList<Int> = n7.j.n(
                    extras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                )
                val parentDeepLinkArgs =
                    extras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                var popId: Int = n7.p_2.Z(deepLinkIds)
                if (parentDeepLinkArgs != null) {
                    n7.p_2.Z(parentDeepLinkArgs)
                }
                // An empty id array gives false without building anything.
                if (deepLinkIds.isEmpty()) {
                    return false
                } else {
                    val rootGraph = controller.j()
                    val destination = h_2.f(rootGraph, popId)
                    // If the id resolves to a graph, compare with that graph's start destination
                    // instead.
                    if (destination is u_2) {
                        popId = u_2.a_2.a(destination).q
                    }
                    val currentDestination = controller.h()
                    // The back stack is rebuilt only when the current destination matches popId;
                    // otherwise false.
                    return if (popId == currentDestination?.q) {
                        val builder = r_2(
                            controller
                        )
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

                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkBundle)
                        // Each id pairs with the argument bundle at the same index, so
                        // parentDeepLinkArgs, when present, needs at least as many entries as
                        // deepLinkIds or get(index) throws.
                        deepLinkIds.forEachIndexed { index, deepLinkId ->

                            val parentDeepLinkArgsAtIdx = parentDeepLinkArgs?.get(index)
                            builder.d.add(
                                r_2.a_2(
                                    deepLinkId,
                                    parentDeepLinkArgsAtIdx
                                )
                            )
                            if (builder.c != null) {
                                builder.c()
                            }
                        }
                        val pendingIntent = builder.a()
                        with(pendingIntent) {
                            h()
                        }
                        finalActivity.finish()
                        true
                    } else {
                        false
                    }
                }
            }
        } else {
            controller.o()
        }
        return result
    }

    @CallSuper
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        setContentView(R.layout.activity_main)

        // Must be set before the graph is assigned and before any back or up call, since it is
        // lateinit.
        navigationController = j4.a_2.n(this)

        navigationController.v(
            navigationController.B.value.b(R.navigation.main_nav_graph),
             null
        )

        // The configuration holds a single id, that of the graph's start destination, and is
        // applied only when B() is non-null.
        if (B() != null) {
            val navController: h_2 = navigationController
            val graph: u_2 = navController.j()
            val configuration = HashSet<Int>()
            val topLevelDestinationId = u_2.a_2.a(graph).q
            configuration.add(topLevelDestinationId)
            val appBarConfiguration = A0.c_2(
                configuration
            )
            navController.b(
                A0.b_2(
                    this,
                    appBarConfiguration
                )
            )
        }
    }
}
