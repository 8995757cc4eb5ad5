/*
 * A singleton one-argument function that sets a ContainerView's width and height to wrap its
 * content.
 */
package ui.effects

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import kotlin.jvm.internal.Lambda

object ContainerWrapContent: Lambda<Unit>(1), (ContainerView) -> Unit {
  override fun invoke(it: ContainerView) {
    // Replaces the container's layout params, dropping earlier margins and RelativeLayout rules.
    it.layoutParams = RelativeLayout.LayoutParams(
        WRAP_CONTENT,
        WRAP_CONTENT
    )
  }

}
