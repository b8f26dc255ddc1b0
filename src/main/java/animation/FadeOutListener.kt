package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.tortalin.firstluxury.presentation.common.Image360View

/**
 * Ends a fade-out animation; kind 3 hides the placeholder icon of an Image360View once the page
 * under it has loaded.
 */
class FadeOutListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            3 -> (target as Image360View).binding.iconView.visibility = View.GONE
        }
    }
}
