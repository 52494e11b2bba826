/*
 * Drives MainActivity under Robolectric for seed users logged in through main(), checking the
 * bottom tabs, the version check and APK download, the location bind after login, the saved user
 * detail and the two-press back exit. Server state lives in store(); tests change it inside
 * synchronized(store()) and then start a new MainActivity, since the version, user and location
 * data are read while the activity starts. Fragments and dialogs are found by their class name
 * used as tag, and screens the app starts are read from the shadow activity's queue of started
 * intents.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lanvelia.zylm.ui.dialog.VersionUpdateDialog;
import com.lanvelia.zylm.ui.entity.User;
import com.lanvelia.zylm.ui.fragment.HomeFragment;
import com.lanvelia.zylm.ui.fragment.MineFragment;
import com.lanvelia.zylm.ui.fragment.ShoppingCartFragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** MainActivity: the bottom tabs, the update check, the location bind, the user detail, back twice. */
public class MainShellTest extends TabsTestBase {

    @Test
    public void bottomTabsShowHomeCartAndMine() {
        // Seed user on the home tab; its fragment is looked up by its class name as tag.
        MainActivity a = main("13800000001");
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertTrue(home.isVisible());
        assertTrue(texts(home.requireView()).contains("话费充值"));

        // tab() clicks a bottom button and returns the fragment of that class; the previous tab
        // must then report not visible, so switching hides it.
        ShoppingCartFragment cart = tab(a, R.id.rb_cart, ShoppingCartFragment.class);
        assertTrue(cart.isVisible());
        assertFalse(home.isVisible());
        assertTrue(texts(cart.requireView()).contains("优选旗舰店"));

        MineFragment mine = tab(a, R.id.rb_mine, MineFragment.class);
        assertTrue(mine.isVisible());
        assertFalse(cart.isVisible());
        assertTrue(texts(mine.requireView()).contains("王小明"));

        assertEquals(home, tab(a, R.id.rb_home, HomeFragment.class)); // the same tab shown again, not a new one
        assertTrue(home.isVisible());
        assertFalse(mine.isVisible());
    }

    @Test
    public void newerServerVersionOffersTheUpdateAndDownloadsTheApk() throws Exception {
        synchronized (store()) {
            // Version 7 is above the installed 6, so the dialog appears; no forced flag is set
            // here, so it can be cancelled.
            store().version.addProperty("newVersion", "7");
        }
        MainActivity a = main("13800000001");
        VersionUpdateDialog d = dialog(a, VersionUpdateDialog.class);
        assertTrue(d.isCancelable());
        assertTrue(texts(d.requireView()).contains("1. 优化购物体验\n2. 修复已知问题"));
        assertTrue(d.requireView().findViewById(R.id.action_cancel).isEnabled());

        NumberProgressBar progress = d.requireView().findViewById(R.id.progress_number_bar);
        click(d.requireView(), R.id.action_install);
        // The dialog leaves the fragment manager once the download ends; only then is the bar
        // expected at 100 and the file expected under the cache's download folder.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(VersionUpdateDialog.class.getName()) == null);
        assertEquals(100, progress.getProgress());
        File apk = new File(a.getCacheDir(), "download/zylm-6.apk");
        assertEquals("stand-in apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // Lets the queued start of the installer run before the intent queue is read.
        settle();
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void updateIsForcedWhenTheServerSaysSoAndAbsentWhenNotNewer() {
        MainActivity same = main("13800000001"); // the seed's version is 6, the installed one
        assertNull(dialog(same, VersionUpdateDialog.class));

        synchronized (store()) {
            // Forced: the dialog can't be dismissed and its cancel button is disabled.
            store().version.addProperty("newVersion", "8");
            store().version.addProperty("forceUpdate", "1");
        }
        VersionUpdateDialog forced = dialog(launch(MainActivity.class), VersionUpdateDialog.class);
        assertFalse(forced.isCancelable());
        assertFalse(forced.requireView().findViewById(R.id.action_cancel).isEnabled());

        synchronized (store()) {
            store().version.addProperty("forceUpdate", "0");
            store().version.addProperty("minVersion", "7"); // the installed version is below the minimum
        }
        // Not forced, yet the installed version is below the minimum: cancel is still disabled, so
        // the update can't be skipped.
        VersionUpdateDialog belowMin = dialog(launch(MainActivity.class), VersionUpdateDialog.class);
        assertFalse(belowMin.requireView().findViewById(R.id.action_cancel).isEnabled());
    }

    @Test
    public void bindsTheLocationOnlyWhenComingFromLogin() {
        main("13800000001");
        // A plain start leaves the location unset.
        assertNull(store().user("13800000001").location);
        // Only with isFromLoginPage does the start send the location; with no coordinates the
        // server stores an empty JSON object.
        homeLoaded(launch(MainActivity.class, new Intent().putExtra("isFromLoginPage", true)));
        assertEquals("{}", store().user("13800000001").location); // bound, with no coordinates sent
    }

    @Test
    public void savesTheUserDetailAndThePayPasswordFlag() {
        main("13800000001");
        assertEquals("王小明", User.getUserData().name);
        assertTrue(User.getIsPayCode());
        main("13800000003"); // a new user without a pay password
        // User data is static and still holds the previous user until the new detail arrives, so
        // wait for the phone to change before reading the flag.
        waitFor(() -> "13800000003".equals(User.getUserData().phone));
        assertEquals("13800000003", User.getUserData().phone);
        assertFalse(User.getIsPayCode());
    }

    /**
     * The second back within 2 s finishes and then calls exitProcess(0), which would end the test JVM: that press is not
     * made here. The first press only warns, and a press after the 2 s are over warns again.
     */
    @Test
    public void firstBackOnlyWarnsAndTheWindowLastsTwoSeconds() throws InterruptedException {
        MainActivity a = main("13800000001");
        pressBack(a);
        assertEquals("再次返回退出乐购商城", toast());
        assertFalse(a.isFinishing());

        Thread.sleep(2100); // the app times the presses on the wall clock
        // 2100 ms after the first press the gap exceeds 2000, so this counts as a new first press:
        // a second warning toast, not an exit.
        pressBack(a);
        assertFalse(a.isFinishing());
        assertEquals(2, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    private static void pressBack(MainActivity a) {
        // A press inside the window would reach exitProcess: fail instead.
        assertTrue("inside the 2 s window", System.currentTimeMillis() - a.getTemptime() > 2000);
        // The key must be reported consumed; settle() lets the toast show before it is read.
        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        settle();
    }
}
