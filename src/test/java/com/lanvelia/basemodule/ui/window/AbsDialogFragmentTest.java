/*
 * Robolectric test of the base dialog fragment's show handling. Two calls to show before the
 * fragment manager runs must still end in one showing dialog. The false cancelable setting must
 * reach the fragment, and after dismissal the same instance must show again. The subclass supplies
 * a failure-layout binding, a Holo dialog theme and false for issCancelable.
 */
package com.lanvelia.basemodule.ui.window;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanvelia.basemodule.databinding.ActivityBasicFailureLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbsDialogFragmentTest {

    public static class Dialog extends AbsDialogFragment<ActivityBasicFailureLayoutBinding> {
        @Override
        protected ActivityBasicFailureLayoutBinding createViewBinding() {
            return ActivityBasicFailureLayoutBinding.inflate(getLayoutInflater());
        }

        @Override
        protected int getStyle() {
            return android.R.style.Theme_Holo_Light_Dialog_MinWidth;
        }

        /**
         * Returning false here is what the isCancelable assertion below checks.
         */
        @Override
        protected boolean issCancelable() {
            return false;
        }
    }

    @Test
    public void aDoubleShowAddsOnceAndTheDialogShowsAgainAfterDismiss() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog dialog = new Dialog();
        dialog.show(activity.getSupportFragmentManager());
        // Both calls happen before the looper runs the first transaction. The test name holds that
        // only one add results.
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());

        // Dismissing and then idling removes the fragment, so isAdded is false and show may add it
        // again.
        dialog.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }
}
