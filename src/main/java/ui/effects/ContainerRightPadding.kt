/*
 * Sets a ContainerView's right padding to the value, truncated to whole pixels.
 */
package ui.effects

import kotlin.jvm.internal.Lambda

class ContainerRightPadding(val value: Float): Lambda<Unit>(1), (ContainerView) -> Unit {
  override fun invoke(c: ContainerView) {
    ViewUtils.setPaddings(c,right = value)
  }

}
