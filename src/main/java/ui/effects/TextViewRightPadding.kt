/*
 * Sets a TextView's right padding to the value, truncated to whole pixels.
 */
package ui.effects

import android.widget.TextView
import kotlin.jvm.internal.Lambda

class TextViewRightPadding(val value: Float): Lambda<Unit>(1), (TextView) -> Unit {
  override fun invoke(t: TextView) {
    ViewUtils.setPaddings(t,right = value)
  }

}
