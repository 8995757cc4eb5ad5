package ui.effects

import android.content.Context
import android.widget.FrameLayout

/**
 * The container the padding, size and gravity lambdas of this package are applied to.
 */
class ContainerView(context: Context) : FrameLayout(context)
