/*
 * Eases animations along a cubic Bézier curve that runs from (0,0) to (1,1), with the two
 * constructor points as its inner control points; getInterpolation turns a time fraction into a
 * progress fraction.
 */
package ui.effects

import android.graphics.PointF
import android.view.animation.Interpolator

class CubicBezierInterpolator(startX:Double, startY:Double, endX:Double, endY:Double): Interpolator {

    var startPoint: PointF = PointF(startX.toFloat(), startY.toFloat())
    var endPoint: PointF = PointF(endX.toFloat(), endY.toFloat())
    var coeffA: PointF = PointF()
    var coeffB: PointF = PointF()
    var coeffC: PointF = PointF()

    /**
     * Newton's method finds the curve parameter t whose x equals the input, and the same t then
     * gives y. With x = 0 the first step gives xt = 0 and breaks, so the result is 0. With x = 1
     * and t = 1, xt = A + B + C - 1 = 0, so the result is 1.
     */
    override fun getInterpolation(x: Float): Float {
        var epsilon = 0.001
        var t = x

        //Solve for the curve parameter t of the given x with Newton's method
        for (i in 1..13) {
            coeffC.x = 3f * startPoint.x
            coeffB.x = 3f * (endPoint.x - startPoint.x) - coeffC.x
            coeffA.x = 1f - coeffC.x - coeffB.x

            val xt = ((coeffA.x * t + coeffB.x) * t + coeffC.x) * t - x

            if (Math.abs(xt) < epsilon)
                break

            var slope = (3f * coeffA.x * t + 2f * coeffB.x) * t + coeffC.x

            // Each step moves t by the x error divided by the curve's slope dx/dt, and the loop
            // stops after 13 steps even if the error is still 0.001 or more.
            t -= xt / slope
        }

        //Calculate Y position
        coeffC.y = 3f * startPoint.y
        coeffB.y = 3f * (endPoint.y - startPoint.y) - coeffC.y
        coeffA.y = 1f - coeffC.y - coeffB.y

        return ((coeffA.y * t + coeffB.y) * t + coeffC.y) * t
    }

    companion object {
        /**
         * EASE is a single shared instance, and every call on it writes the same coefficient
         * fields.
         */
        @JvmField val UNSET:CubicBezierInterpolator? = null
        @JvmField val EASE:CubicBezierInterpolator = CubicBezierInterpolator(0.3, 0.0, 0.25, 1.0);
    }
}
