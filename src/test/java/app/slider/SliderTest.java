/*
 * Runs a SliderPager with two pages under Robolectric and sends it window insets. It checks that
 * the pager passes the insets to every page and then reports, for each side, the smallest value
 * any page left. The adapter supplies fixed views whose inset listeners each consume a different
 * side, so the result shows how the pager combines them.
 */
package app.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.smarteist.autoimageslider.SliderPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliderTest {

    /** Two pages; the first takes the top inset for itself, the second the bottom one. */
    static class Pages extends SliderAdapterBase<View> {
        /**
         * The views are made once and handed out by instantiateItem, so the test can compare them
         * with the pager's children.
         */
        final View[] pages;

        Pages(Activity activity) {
            pages = new View[] {new View(activity), new View(activity)};
            ViewCompat.setOnApplyWindowInsetsListener(pages[0], new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // Zeroes the top inset and keeps left, right and bottom.
                    return insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0,
                            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                }
            });
            ViewCompat.setOnApplyWindowInsetsListener(pages[1], new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // Zeroes the bottom inset and keeps left, top and right.
                    return insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
                            insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), 0);
                }
            });
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page object, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added to the container here; without it the page would never become a
            // child of the pager and would get no insets.
            container.addView(pages[position]);
            return pages[position];
        }
    }

    @Test
    public void sliderGivesEachSideTheSmallestInsetItsPagesLeave() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SliderPager slider = new SliderPager(activity);
        Pages pages = new Pages(activity);
        slider.setAdapter(pages);
        activity.setContentView(slider);
        // Measuring at an exact 480 by 800 is what makes the pager create its pages; the next
        // assert confirms the second page is its child at index 1.
        slider.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        assertSame(pages.pages[1], slider.getChildAt(1));

        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(10, 24, 12, 30)).build();
        WindowInsetsCompat result = ViewCompat.dispatchApplyWindowInsets(slider, insets);
        // Per side: left 10 and right 12 are kept by both pages, top is min(0, 24) = 0 from the
        // first page, and bottom is min(30, 0) = 0 from the second.
        assertEquals(Insets.of(10, 0, 12, 0), result.getSystemWindowInsets());
    }
}
