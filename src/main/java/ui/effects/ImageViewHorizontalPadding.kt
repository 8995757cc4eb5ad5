/*
 * Sets an ImageView's left and right padding to the value, truncated to whole pixels.
 */
package ui.effects

import android.widget.ImageView
import kotlin.jvm.internal.Lambda

class ImageViewHorizontalPadding(val value: Float): Lambda<Unit>(1), (ImageView) -> Unit {
  override fun invoke(i: ImageView) {
    ViewUtils.setPaddings(i,horizontal = value)
  }

}
