package app.slider;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import com.smarteist.autoimageslider.SliderPager;

/**
 * Each side of the returned insets is the smallest of the value from
 * ViewCompat.onApplyWindowInsets and the values every slider child returns, e.g. top 24 with
 * children giving 24 and 0 yields 0.
 */
public class SliderInsetsListener implements OnApplyWindowInsetsListener {

    public final SliderPager slider;

    public final Rect bounds;

    public SliderInsetsListener(SliderPager slider) {
        this.slider = slider;
        bounds = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied =
                ViewCompat.onApplyWindowInsets(view, insets);
        // When isConsumed() is true the result is returned as is and no child is visited.
        if (applied.isConsumed())
            return applied;

        bounds.left = applied.getSystemWindowInsetLeft();
        bounds.top = applied.getSystemWindowInsetTop();
        bounds.right = applied.getSystemWindowInsetRight();
        bounds.bottom = applied.getSystemWindowInsetBottom();
        // bounds is reused across calls and reset from applied first; with no children the
        // values pass through unchanged.
        int childCount = slider.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets =
                    ViewCompat.dispatchApplyWindowInsets(slider.getChildAt(i), applied);

            bounds.left = Math.min(childInsets.getSystemWindowInsetLeft(), bounds.left);
            bounds.top = Math.min(childInsets.getSystemWindowInsetTop(), bounds.top);
            bounds.right = Math.min(childInsets.getSystemWindowInsetRight(), bounds.right);
            bounds.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), bounds.bottom);
        }

        return applied.replaceSystemWindowInsets(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
