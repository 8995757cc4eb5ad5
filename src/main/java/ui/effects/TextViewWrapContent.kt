/*
 * Replaces a TextView's layout params with new wrap-content RelativeLayout params, so any earlier
 * margins, rules or fixed sizes are lost.
 */
package ui.effects

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.jvm.internal.Lambda

object TextViewWrapContent : Lambda<Unit>(1), (TextView) -> Unit {
  override fun invoke(it: TextView) {
    it.layoutParams = RelativeLayout.LayoutParams(
        WRAP_CONTENT,
        WRAP_CONTENT
    )
  }

}
