package transition

import android.annotation.SuppressLint
import android.view.View
import androidx.transition.Transition

/**
 * The no-arg constructor leaves view null, and hashCode dereferences view, so a view must be set
 * before hashing.
 */
class TransitionValues
/**
 * Creates an instance without a view.
 */
@Deprecated("Use the constructor that takes a View.")
constructor() {

    /**
     * The View with these values.
     */
    @SuppressLint("UnknownNullness")
    @JvmField
    public var view: View? = null

    /**
     * The values gathered for the view, each identified by its `String` key.
     */
    @JvmField
    public val values: HashMap<String, Any?> = HashMap()

    /**
     * The transitions for which this instance has been targeted.
     */
    @JvmField
    public val targetedTransitions: ArrayList<Transition> = ArrayList()

    constructor(view: View) : this() {
        this.view = view
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TransitionValues) {
            return false
        }
        // view is compared by identity and values by content, so equal maps on different views are
        // not equal.
        return view === other.view && values == other.values
    }

    override fun hashCode(): Int {
        var result = view!!.hashCode()
        // For example, a view hash of 2 and a values hash of 5 give 2*31+5 = 67.
        result = result * 31 + values.hashCode()
        return result
    }

    override fun toString(): String {
        var returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n"
        returnValue += "    view = $view" + "\n"
        returnValue += "    values:"
        values.keys.forEach { key ->
            returnValue += "    $key: ${values[key]}" + "\n"
        }
        return returnValue
    }
}
