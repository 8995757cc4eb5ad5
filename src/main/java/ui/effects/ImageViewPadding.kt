/*
 * Sets all four paddings of an ImageView to the value, truncated to whole pixels.
 */
package ui.effects

import android.widget.ImageView
import kotlin.jvm.internal.Lambda

class ImageViewPadding(val value: Float): Lambda<Unit>(1), (ImageView) -> Unit {
  override fun invoke(c: ImageView) {
    ViewUtils.setPaddings(c,all = value)
  }

}
