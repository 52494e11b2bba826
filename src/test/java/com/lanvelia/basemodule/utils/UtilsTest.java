/*
 * Tests of base-module helpers: switching fragments by class, scaling a colour's alpha, and
 * checking mainland mobile numbers. The fragment test hosts a container in a bare FragmentActivity
 * and finds fragments by tag, which is their class name. The other two call static helpers with
 * fixed inputs.
 */
package com.lanvelia.basemodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsTest {

    public static class TabA extends Fragment {
    }

    public static class TabB extends Fragment {
    }

    @Test
    public void hideOrShowFragmentReusesTheAddedFragmentOfThatClass() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id, because the fragment transactions target it by id.
        container.setId(0x7f7f0001);
        activity.setContentView(container);
        FragmentManager fm = activity.getSupportFragmentManager();

        Utils.hideOrShowFragment(fm, new TabA(), container.getId());
        shadowOf(Looper.getMainLooper()).idle();
        // The helper tags each fragment with its class name, which is how the test finds it.
        Fragment a = fm.findFragmentByTag(TabA.class.getName());

        Utils.hideOrShowFragment(fm, new TabB(), container.getId());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment b = fm.findFragmentByTag(TabB.class.getName());
        // Showing TabB hides TabA instead of removing it.
        assertTrue(a.isHidden());
        assertFalse(b.isHidden());

        // a new instance per tab click: the one already added is shown again
        Utils.hideOrShowFragment(fm, new TabA(), container.getId());
        shadowOf(Looper.getMainLooper()).idle();
        // Still two fragments: the fresh TabA passed in is not added, and the one already found by
        // tag is shown again.
        assertEquals(2, fm.getFragments().size());
        assertSame(a, fm.findFragmentByTag(TabA.class.getName()));
        assertFalse(a.isHidden());
        assertTrue(b.isHidden());
    }

    @Test
    public void changeAlphaKeepsTheColourAndScalesAlpha() {
        // 0.5 × 255 = 127.5 becomes 127, so alpha is truncated, not rounded, while the RGB stays
        // as given.
        assertEquals(Color.argb(127, 0x12, 0x34, 0x56), Utils.changeAlpha(Color.rgb(0x12, 0x34, 0x56), 0.5f));
        // A factor of 0 clears only the alpha; white's RGB stays at 255, and a factor of 1 returns
        // the colour unchanged.
        assertEquals(Color.argb(0, 255, 255, 255), Utils.changeAlpha(Color.WHITE, 0f));
        assertEquals(Color.WHITE, Utils.changeAlpha(Color.WHITE, 1f));
    }

    @Test
    public void checkMobilePhoneTakesElevenDigitMainlandNumbers() {
        // Numbers starting 13 and 19 pass and 12 fails. A length of 10 or 12 digits, a letter, an
        // empty string and null are all rejected.
        assertTrue(Validator.checkMobilePhone("13800138000"));
        assertTrue(Validator.checkMobilePhone("19912345678"));
        assertFalse(Validator.checkMobilePhone("12800138000"));
        assertFalse(Validator.checkMobilePhone("1380013800"));
        assertFalse(Validator.checkMobilePhone("138001380001"));
        assertFalse(Validator.checkMobilePhone("1380013800a"));
        assertFalse(Validator.checkMobilePhone(""));
        assertFalse(Validator.checkMobilePhone(null));
    }
}
