/*
 * Sets an ImageView's top and bottom padding to the value, truncated to whole pixels.
 */
package ui.effects

import android.widget.ImageView
import kotlin.jvm.internal.Lambda

class ImageViewVerticalPadding(val value: Float): Lambda<Unit>(1), (ImageView) -> Unit {
  override fun invoke(i: ImageView) {
    ViewUtils.setPaddings(i,vertical = value)
  }

}
