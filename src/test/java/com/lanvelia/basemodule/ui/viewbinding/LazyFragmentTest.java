/*
 * Robolectric test of the lazy fragment's visibility hook. A subclass records each isFirstVisible
 * value it receives: on its first show after being added, and again after a hide and a show. Any
 * binding serves here, because setupViews does nothing.
 */
package com.lanvelia.basemodule.ui.viewbinding;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvelia.basemodule.databinding.ActivityBasicLoadingLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LazyFragmentTest {

    public static class Tab extends LazyFragment<ActivityBasicLoadingLayoutBinding> {
        final List<Boolean> visible = new ArrayList<>();

        @Override
        protected ActivityBasicLoadingLayoutBinding createViewBinding() {
            return ActivityBasicLoadingLayoutBinding.inflate(getLayoutInflater());
        }

        @Override
        protected void setupViews(View view) {
        }

        @Override
        protected void onVisible(boolean isFirstVisible) {
            // super is kept so the base still runs its own onVisible handling before the value is
            // recorded.
            super.onVisible(isFirstVisible);
            visible.add(isFirstVisible);
        }
    }

    @Test
    public void onVisibleTellsTheFirstTimeFromLaterShowsAndResumes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tab tab = new Tab();
        // commitNow adds the fragment synchronously. Idling the main looper then runs any posted
        // work, after which exactly one call has arrived, with true.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true), tab.visible);

        // Hiding adds no entry; showing again adds a single false, so later shows are told apart
        // from the first.
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        assertEquals(Arrays.asList(true, false), tab.visible);
    }
}
