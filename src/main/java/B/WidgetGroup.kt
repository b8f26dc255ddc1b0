/*
 * Holds a set of layout widgets for one orientation and lets groups be merged and measured. moveTo
 * copies widgets into another group and records that group's id in targetId, which cleanup later
 * uses to find the destination. measure loads the parent container and these widgets into a
 * Solver, minimizes, stores each widget's positions in snapshot and returns the container's span.
 * The widgets list must be assigned before any method runs, and measure resets the solver both
 * before and after use.
 */
package B

import A.Chain
import A.Widget
import A.WidgetContainer
import java.lang.ref.WeakReference
import y.Solver

class WidgetGroup {
    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var widgets: ArrayList<Widget>
    var id: Int = 0
    /**
     * Per toString, 0 is horizontal, 1 vertical and 2 both; moveTo treats any value but 0 as
     * vertical.
     */
    var orientation: Int = 0
    var snapshot: ArrayList<Snapshot>? = null
    var targetId: Int = 0

    /**
     * Moves this group's widgets into the group whose id is [targetId] and
     * removes this group from [groups] when it holds no widgets.
     */
    fun cleanup(groups: ArrayList<WidgetGroup>) {
        // Size is read before any moving, so a group is removed only if it was already empty;
        // moveTo copies widgets and leaves this list as it is.
        val size = widgets.size
        if (targetId != -1 && size > 0) {
            for (i in 0 until groups.size) {
                val group = groups[i]
                if (targetId == group.id) {
                    moveTo(orientation, group)
                }
            }
        }
        if (size == 0) {
            groups.remove(this)
        }
    }

    /**
     * Solves the group's widgets and returns their extent along [dimension]
     * (0 horizontal, 1 vertical).
     */
    fun measure(sort: Solver, dimension: Int): Int {
        val widgets = this.widgets
        val max = widgets.size
        if (max == 0) {
            return 0
        }
        // The first widget's parent is taken as the container for all of them; a parent that is
        // not a WidgetContainer throws ClassCastException.
        val container = widgets[0].parent as WidgetContainer
        sort.reset()
        container.addToSolver(sort, false)
        var i = 0
        while (i < widgets.size) {
            widgets[i].addToSolver(sort, false)
            i += 1
        }
        if (dimension == 0 && container.horizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, sort, widgets, 0)
        }
        if (dimension == 1 && container.verticalChainsSize > 0) {
            Chain.applyChainConstraints(container, sort, widgets, 1)
        }
        try {
            sort.minimize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.snapshot = ArrayList()
        for (widget in widgets) {
            val snapshot = Snapshot()
            snapshot.widget = WeakReference(widget)
            snapshot.left = Solver.valueOf(widget.left)
            snapshot.top = Solver.valueOf(widget.top)
            snapshot.right = Solver.valueOf(widget.right)
            snapshot.bottom = Solver.valueOf(widget.bottom)
            snapshot.baseline = Solver.valueOf(widget.baseline)
            this.snapshot!!.add(snapshot)
        }
        val start: Int
        val end: Int
        if (dimension == 0) {
            start = Solver.valueOf(container.left)
            end = Solver.valueOf(container.right)
            sort.reset()
        } else {
            start = Solver.valueOf(container.top)
            end = Solver.valueOf(container.bottom)
            sort.reset()
        }
        // Container values are read before the solver reset; for example, left 10 and right 250
        // give 240.
        return end - start
    }

    fun moveTo(orientation: Int, group: WidgetGroup) {
        for (widget in this.widgets) {
            val targetWidgets = group.widgets
            if (!targetWidgets.contains(widget)) {
                targetWidgets.add(widget)
            }
            val groupId = group.id
            if (orientation == 0) {
                widget.horizontalGroup = groupId
            } else {
                widget.verticalGroup = groupId
            }
        }
        this.targetId = group.id
    }

    override fun toString(): String {
        var str: String = if (orientation == 0) {
            "Horizontal"
        } else if (orientation == 1) {
            "Vertical"
        } else if (orientation == 2) {
            "Both"
        } else {
            "Unknown"
        }
        str = "$str [$id] <"
        for (widget in this.widgets) {
            str = str + " " + widget.debugName
        }
        return "$str >"
    }

    inner class Snapshot {
        var widget: WeakReference<Widget>? = null
        var left: Int = 0
        var top: Int = 0
        var right: Int = 0
        var bottom: Int = 0
        var baseline: Int = 0
    }

    companion object {
        @JvmField
        var count: Int = 0
    }
}
