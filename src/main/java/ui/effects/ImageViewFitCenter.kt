/*
 * Sets an ImageView to scale its image to fit its bounds, centred and keeping the aspect ratio.
 */
package ui.effects

import android.widget.ImageView
import kotlin.jvm.internal.Lambda

object ImageViewFitCenter: Lambda<Unit>(1), (ImageView) -> Unit {
  override fun invoke(it: ImageView) {
    it.scaleType = ImageView.ScaleType.FIT_CENTER
  }

}
