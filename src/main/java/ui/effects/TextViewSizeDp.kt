/*
 * Sets text size to the value divided by the screen density and truncated, so 42 at density 2.0
 * gives 21.
 */
package ui.effects

import android.content.res.Resources
import android.widget.TextView
import kotlin.jvm.internal.Lambda

class TextViewSizeDp(val value: Float): Lambda<Unit>(1), (TextView) -> Unit {
  override fun invoke(t: TextView) {
    t.setTextSize((value / Resources.getSystem().displayMetrics.density).toInt().toFloat())
  }

}
