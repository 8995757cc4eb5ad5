/*
 * Sets all four paddings of a TextView to the value, truncated to whole pixels.
 */
package ui.effects

import android.widget.TextView
import kotlin.jvm.internal.Lambda

class TextViewPadding(val value: Float): Lambda<Unit>(1), (TextView) -> Unit {
  override fun invoke(c: TextView) {
    ViewUtils.setPaddings(c,all = value)
  }

}
