package resources

import com.tortalin.firstluxury.R

/** The attribute sets of the app's own views, as their code reads them by index. */
object Styleables {
    /** SelectionView: 0 its label, 1 its value. */
    val SelectionView: IntArray get() = R.styleable.SelectionView
}
