/*
 * Checks small view helpers inside a Robolectric activity. It applies the padding and gravity
 * lambdas through invoke and combines AnimatorUtils.playAllTogether with the visibility listeners
 * on an AnimatorSet. It also checks the EASE curve and ResourceCompat lookups through the
 * activity's theme. Animations are advanced by idling the main looper for a set time.
 */
package ui.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrorix.saver.video.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import animation.AnimatorUtils;
import app.resources.ResourceCompat;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {

    @Test
    public void lambdasSetPaddingsAndLayoutOnTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContainerView container = new ContainerView(activity);
        // Traced: every side becomes 8, then left 2.9f lands as 2, and vertical -1f leaves top and
        // bottom at 8.
        new ContainerPadding(8f).invoke(container);
        new ContainerLeftPadding(2.9f).invoke(container);
        new ContainerVerticalPadding(-1f).invoke(container);
        assertEquals(Arrays.asList(2, 8, 8, 8), Arrays.asList(container.getPaddingLeft(),
                container.getPaddingTop(), container.getPaddingRight(), container.getPaddingBottom()));

        ImageView image = new ImageView(activity);
        container.addView(image, new FrameLayout.LayoutParams(40, 30));
        // Only gravity changes; the 40 by 30 size given to addView stays.
        new ImageViewLayoutGravity(Gravity.CENTER).invoke(image);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
        assertEquals(Arrays.asList(40, 30, Gravity.CENTER), Arrays.asList(params.width, params.height, params.gravity));
    }

    @Test
    public void togetherSetLastsAsItsLongestChildShowingOnStartHidingAtEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        view.setVisibility(View.GONE);
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300);
        fade.setStartDelay(100);
        List<Animator> animators = new ArrayList<>(Arrays.<Animator>asList(fade,
                ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f).setDuration(350)));
        AnimatorSet set = new AnimatorSet();
        // Traced: fade spans a 100 ms delay plus 300 ms, which is 400, against 350 for scaleX; its
        // duration reads 400 afterwards.
        AnimatorUtils.playAllTogether(set, animators);
        assertEquals(400, animators.get(0).getDuration());
        set.addListener(new VisibleOnStartListener(view));
        set.addListener(new HideOnEndListener(view));

        set.start();
        // VisibleOnStartListener makes the GONE view visible as soon as the set starts.
        assertEquals(View.VISIBLE, view.getVisibility());
        // 450 ms goes past the 400 ms end, so HideOnEndListener has set the view to GONE again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(View.GONE, view.getVisibility());
        // EASE gives about 0.773 at the halfway point, within 0.002.
        assertEquals(0.773f, CubicBezierInterpolator.EASE.getInterpolation(0.5f), 0.002f);
    }

    @Test
    public void resourcesResolveThroughTheTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ResourceCompat.getDrawable(activity, R.drawable.adsborder) instanceof GradientDrawable);
        // The checked and enabled state of the default tint list resolves through the theme to
        // colorAccent.
        int checked = ResourceCompat.getColorStateList(activity, androidx.appcompat.R.color.abc_tint_default)
                .getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(activity.getColor(R.color.colorAccent), checked);
    }
}
