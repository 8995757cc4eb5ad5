/*
 * Holds the shared helpers that the effect classes call to set layout gravity, apply padding and
 * convert dp to pixels.
 */
package ui.effects

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout

object ViewUtils {
    fun setLayoutGravity(view: View, gravity: Int) {
        // The view's existing layout params must not be null, because their width and height are
        // read before FrameLayout params replace them.
        val params = FrameLayout.LayoutParams(view.layoutParams.width, view.layoutParams.height, gravity)
        view.layoutParams = params
    }

    fun setPaddings(view: View
                    , left: Float? = null
                    , top: Float? = null
                    , right: Float? = null
                    , bottom: Float? = null
                    , horizontal: Float? = null
                    , vertical: Float? = null
                    , all: Float? = null) {
        // Negative values leave the padding untouched
        if (listOfNotNull(left, top, right, bottom, horizontal, vertical, all).any { it < 0f }) { return }

        // Padding is applied from broad to narrow: all first, then horizontal, then vertical, then
        // single sides, so later arguments override earlier ones. For example, all = 8 with left =
        // 2 gives left 2, top 8, right 8, bottom 8. Each float is truncated toward zero.
        if (all != null) {
            view.setPadding(
                    all.toInt(),
                    all.toInt(),
                    all.toInt(),
                    all.toInt()
            )
        }

        if (horizontal != null) {
            view.setPadding(
                    horizontal.toInt(),
                    view.paddingTop,
                    horizontal.toInt(),
                    view.paddingBottom
            )
        }

        if (vertical != null) {
            view.setPadding(
                    view.paddingLeft,
                    vertical.toInt(),
                    view.paddingRight,
                    vertical.toInt()
            )
        }

        // A side whose argument is null keeps whatever padding the earlier steps left on it.
        view.setPadding(
                left?.toInt() ?: view.paddingLeft,
                top?.toInt() ?: view.paddingTop,
                right?.toInt() ?: view.paddingRight,
                bottom?.toInt() ?: view.paddingBottom
        )
    }

    /**
     * Multiplies by the system display density and truncates, so 3 dp at density 2.75 gives 8 px.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
}
