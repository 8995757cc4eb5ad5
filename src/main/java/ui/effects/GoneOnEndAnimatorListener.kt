/*
 * Sets the view to GONE when an animation ends; start, repeat and cancel do nothing, so the view
 * stays visible while the animation runs.
 */
package ui.effects

import android.animation.Animator
import android.view.View

class GoneOnEndAnimatorListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
