/*
 * Sets all four paddings of a ContainerView to the value, truncated to whole pixels.
 */
package ui.effects

import kotlin.jvm.internal.Lambda

class ContainerPadding(val value: Float): Lambda<Unit>(1), (ContainerView) -> Unit {
  override fun invoke(c: ContainerView) {
    ViewUtils.setPaddings(c,all = value)
  }

}
