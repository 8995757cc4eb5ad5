/*
 * Sets a TextView's left padding to the value, truncated to whole pixels.
 */
package ui.effects

import android.widget.TextView
import kotlin.jvm.internal.Lambda

class TextViewLeftPadding(val value: Float): Lambda<Unit>(1), (TextView) -> Unit {
  override fun invoke(t: TextView) {
    ViewUtils.setPaddings(t,left = value)
  }

}
