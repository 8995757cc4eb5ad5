/*
 * Gives an ImageView FrameLayout gravity and keeps its current width and height; the view must
 * already have layout params.
 */
package ui.effects

import android.widget.ImageView
import kotlin.jvm.internal.Lambda

class ImageViewLayoutGravity(val value: Int): Lambda<Unit>(1), (ImageView) -> Unit {
  override fun invoke(i: ImageView) {
    ViewUtils.setLayoutGravity(i,value)
  }

}
