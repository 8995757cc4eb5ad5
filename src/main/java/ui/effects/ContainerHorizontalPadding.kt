/*
 * Sets a ContainerView's left and right padding to the value, truncated to whole pixels.
 */
package ui.effects

import kotlin.jvm.internal.Lambda

class ContainerHorizontalPadding(val value: Float): Lambda<Unit>(1), (ContainerView) -> Unit {
  override fun invoke(c: ContainerView) {
    ViewUtils.setPaddings(c,horizontal = value)
  }

}
