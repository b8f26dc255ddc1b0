package animators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.tortalin.firstluxury.presentation.common.ShopFilterBehavior

/**
 * Animation listener dispatched by kind. Kind 5: a ShopFilterBehavior's slide ended, so it
 * forgets its running animator.
 */
class ShopFilterAnimatorListener(private val owner: Any, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 5) (owner as ShopFilterBehavior<*>).animator = null
    }
}
