/*
 * Makes the view VISIBLE as soon as an animation starts; repeat, end and cancel leave its
 * visibility unchanged.
 */
package ui.effects

import android.animation.Animator
import android.view.View

class ShowOnStartListener(val view: View): Animator.AnimatorListener {
  override fun onAnimationStart(animator: Animator) {
    view.visibility = View.VISIBLE
  }

  override fun onAnimationRepeat(animator: Animator) {
  }

  override fun onAnimationEnd(animator: Animator) {
  }

  override fun onAnimationCancel(animator: Animator) {
  }

}
