/*
 * Makes the view GONE, which is not INVISIBLE, when an animation ends; the other callbacks do
 * nothing.
 */
package ui.effects

import android.animation.Animator
import android.view.View

class HideOnEndListener(val view: View): Animator.AnimatorListener {
  override fun onAnimationStart(animator: Animator) {
  }

  override fun onAnimationRepeat(animator: Animator) {
  }

  override fun onAnimationEnd(animator: Animator) {
    view.visibility = View.GONE
  }

  override fun onAnimationCancel(animator: Animator) {
  }

}
