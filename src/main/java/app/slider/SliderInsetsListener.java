package app.slider;

import android.graphics.Rect;
import android.view.View;

import cOB1.COX_2;
import cOB1.CoM9_2;
import cOB1.NUL_2;

import com.smarteist.autoimageslider.AUZ_2;

/**
 * Each side of the returned insets is the smallest of the value from NUL_2.cOC and the values
 * every slider child returns, e.g. top 24 with children giving 24 and 0 yields 0.
 */
public class SliderInsetsListener implements COX_2 {

    public final AUZ_2 slider;

    public final Rect bounds;

    public SliderInsetsListener(AUZ_2 slider) {
        this.slider = slider;
        bounds = new Rect();
    }

    @Override
    public CoM9_2 aux(View view, CoM9_2 insets) {
        CoM9_2 platformRootss =
                NUL_2.cOC(view, insets);
        // When aUM() is true the result is returned as is and no child is visited.
        if (platformRootss.aUM())
            return platformRootss;

        bounds.left = platformRootss.aUx();
        bounds.top = platformRootss.auX();
        bounds.right = platformRootss.AUZ();
        bounds.bottom = platformRootss.Aux();
        // bounds is reused across calls and reset from platformRootss first; with no children the
        // values pass through unchanged.
        int childCount = slider.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CoM9_2 childInsets =
                    NUL_2.auX(slider.getChildAt(i), platformRootss);

            bounds.left = Math.min(childInsets.aUx(), bounds.left);
            bounds.top = Math.min(childInsets.auX(), bounds.top);
            bounds.right = Math.min(childInsets.AUZ(), bounds.right);
            bounds.bottom = Math.min(childInsets.Aux(), bounds.bottom);
        }

        return platformRootss.AUK(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
