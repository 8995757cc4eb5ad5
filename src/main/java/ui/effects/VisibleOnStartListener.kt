/*
 * Makes the view VISIBLE as soon as an animation starts, so it shows during a fade-in; the other
 * callbacks do nothing.
 */
package ui.effects

import android.animation.Animator
import android.view.View

class VisibleOnStartListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        view.visibility = View.VISIBLE
    }
}
