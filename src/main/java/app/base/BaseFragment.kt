/*
 * Base for fragments that need to react when the host activity handles back.
 */
package app.base

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    @CallSuper
    open fun handleBackPress() {
        // Do nothing...
    }

}
