/*
 * Shows a minimal BaseDialogFragment subclass through Robolectric to check that the base class
 * builds its dialog from the subclass's theme, layout and cancel flag, and calls setupViews and
 * configureWindow on the shown dialog. A second test checks that a DeferredCallback posted to the
 * main looper reads its owner's callback only when it runs. Showing and dismissing are
 * asynchronous, so each check first idles the main looper.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.belrorix.saver.video.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    /** A dialog as a subclass gives it: theme, layout, cancel flag. */
    public static class LoadingDialogFragment extends BaseDialogFragment {
        /**
         * Returned by isCancelable; set before show so that the base class sees it when it builds
         * the dialog.
         */
        boolean cancelable;
        /**
         * These two fields record what the base class passed in, so show can assert that
         * setupViews ran after contentView was inflated and that configureWindow got the dialog's
         * own window.
         */
        View setUp;
        Window configured;

        @Override
        public int getThemeResId() {
            return android.R.style.Theme_DeviceDefault_Dialog;
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_loading;
        }

        @Override
        public boolean isCancelable() {
            return cancelable;
        }

        @Override
        public void setupViews() {
            setUp = contentView;
        }

        @Override
        public void configureWindow(Window window) {
            configured = window;
        }
    }

    private static Dialog show(boolean cancelable) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.cancelable = cancelable;
        fragment.show(activity.getSupportFragmentManager(), "loading");
        // FragmentManager commits the show transaction asynchronously; idling the main looper runs
        // it, so getDialog is non-null and the dialog is already showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertSame(fragment.contentView, fragment.setUp);
        // The inflated layout must sit directly inside the dialog's content frame.
        assertSame(fragment.contentView.getParent(), dialog.findViewById(android.R.id.content));
        assertSame(dialog.getWindow(), fragment.configured);
        return dialog;
    }

    @Test
    public void builtDialogShowsTheLayoutAndBackFollowsTheCancelFlag() {
        Dialog fixed = show(false);
        // With the flag false, a back press must leave the dialog showing.
        fixed.onBackPressed();
        assertTrue(fixed.isShowing());

        Dialog cancelable = show(true);
        cancelable.onBackPressed();
        // Dismissal after a back press is posted, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelable.isShowing());
    }

    @Test
    public void deferredCallbackHandsItsResultToTheCallbackSetWhenItRuns() {
        final Object[] got = new Object[3];
        AdManager owner = new AdManager();
        List<String> items = Arrays.asList("a", "b");
        // The task is posted before the callback is assigned, so the assertions pass only if
        // DeferredCallback reads owner.callback when it runs and not when it is built.
        new Handler(Looper.getMainLooper()).post(new DeferredCallback(owner, items, true, "tag"));
        owner.callback = new AdManager.Callback() {
            @Override
            public void onResult(List list, boolean flag, String tag) {
                got[0] = list;
                got[1] = flag;
                got[2] = tag;
            }
        };
        shadowOf(Looper.getMainLooper()).idle();
        // Wrapping the captured array as a list compares list, flag and tag in one assertion.
        assertEquals(Arrays.asList(items, true, "tag"), Arrays.asList(got));
    }
}
