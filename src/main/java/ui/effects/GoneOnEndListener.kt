/*
 * Makes the view GONE when an animation ends; start, repeat and cancel leave its visibility
 * unchanged.
 */
package ui.effects

import android.animation.Animator
import android.view.View

class GoneOnEndListener(val view: View): Animator.AnimatorListener {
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
