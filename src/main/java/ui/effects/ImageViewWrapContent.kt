/*
 * Replaces an ImageView's layout params with new wrap-content RelativeLayout params, so any
 * earlier margins, rules or fixed sizes are lost.
 */
package ui.effects

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlin.jvm.internal.Lambda

object ImageViewWrapContent : Lambda<Unit>(1), (ImageView) -> Unit {
  override fun invoke(it: ImageView) {
    it.layoutParams = RelativeLayout.LayoutParams(
        WRAP_CONTENT,
        WRAP_CONTENT
    )
  }

}
