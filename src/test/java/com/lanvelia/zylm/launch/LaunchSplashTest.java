/*
 * These tests start SplashActivity in each state the app can be in and follow where it routes: the
 * user notice not yet agreed, agreed with a saved token, and the server's ad switch on, off or
 * absent. Agreeing to the notice leads to login, and refusing it exits the process. With a saved
 * token, the splash reaches MainActivity either directly or after the permission request of the ad
 * path. The server config is changed under the store's lock before the splash is launched, and the
 * ad flag read after launch shows which path was taken.
 */
package com.lanvelia.zylm.launch;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.LoginActivity;
import com.lanvelia.zylm.ui.activity.SplashActivity;
import com.lanvelia.zylm.ui.dialog.UserNoticeDialog;
import com.lanvelia.zylm.ui.entity.User;
import com.lanvelia.zylm.ui.fragment.HomeFragment;
import com.lanvelia.zylm.ui.fragment.MineFragment;
import com.lanvelia.zylm.ui.fragment.ShoppingCartFragment;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

/** The user notice, the ad switch, routing by the saved token; the main screen's tabs. */
public class LaunchSplashTest extends LaunchBase {

    @Test
    public void agreeingToTheNoticeReachesLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        UserNoticeDialog notice = dialog(splash, UserNoticeDialog.class);
        // Agreeing saves the read-and-agree flag and finishes the splash on its way to login.
        click(window(notice), R.id.tv_agree);
        assertTrue(User.getIsReadAndAgree());
        assertTrue(splash.isFinishing());
        follow(splash, LoginActivity.class);
    }

    /** Refusing ends the process: System.exit is turned into an exception here, so the test sees the call and lives on. */
    @Test
    @SuppressWarnings("removal")
    public void refusingTheNoticeFinishesTheActivitiesAndExits() {
        SplashActivity splash = launch(SplashActivity.class);
        UserNoticeDialog notice = dialog(splash, UserNoticeDialog.class);
        // The JVM's own manager is kept so the finally block can put it back for later tests.
        SecurityManager before = System.getSecurityManager();
        // The status starts at -1, so the later check for 0 proves that checkExit ran with exit
        // code 0.
        int[] status = {-1};
        try {
            System.setSecurityManager(new SecurityManager() {
                // Every other permission check is allowed, so only the exit is intercepted.
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int code) {
                    // Records the exit code, then throws, which unwinds out of performClick before
                    // the JVM can exit.
                    status[0] = code;
                    throw new SecurityException("exit " + code);
                }
            });
        } catch (UnsupportedOperationException e) {
            // JVMs that refuse to install a security manager throw here, and the test is skipped
            // instead of failed.
            Assume.assumeNoException("this JVM refuses a security manager, so System.exit can't be caught", e);
        }
        try {
            // The refuse click must end in the SecurityException from checkExit; fail is reached
            // only if the click returns normally.
            notice.getDialog().findViewById(R.id.tv_refuse).performClick();
            fail("refusing did not exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        assertTrue(splash.isFinishing());
        assertFalse(User.getIsReadAndAgree());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A saved token and the ad switch off ("1"): straight to the main screen, whose three tabs each show their fragment. */
    @Test
    public void savedTokenReachesMainWithItsThreeTabs() {
        User.saveIsReadAndAgree(true);
        loginAs("13800000001");
        SplashActivity splash = launch(SplashActivity.class);
        // No permission request is made when the ad switch is off.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertFalse(User.getIsOpenAdSDK());
        MainActivity main = follow(splash, MainActivity.class);
        // The bottom tab labels, in layout order.
        assertEquals(List.of("首页", "购物车", "我的"), texts(main.findViewById(R.id.rg_bottom_tab)));
        assertEquals(HomeFragment.class, shown(main));
        click(main, R.id.rb_cart);
        assertEquals(ShoppingCartFragment.class, shown(main));
        click(main, R.id.rb_mine);
        assertEquals(MineFragment.class, shown(main));
        click(main, R.id.rb_home);
        assertEquals(HomeFragment.class, shown(main));
    }

    /** The ad switch on ("0"): the splash asks for its permissions, the system grants them, the ad stand-in fails, the splash routes on. */
    @Test
    public void adSwitchOnRunsTheAdPathThenRoutesOn() {
        synchronized (store()) {
            // Setting isNews to "0" turns the ad path on for the next launch.
            store().config.addProperty("isNews", "0");
        }
        User.saveIsReadAndAgree(true);
        loginAs("13800000001");
        SplashActivity splash = launch(SplashActivity.class);
        assertTrue(User.getIsOpenAdSDK());
        // The ad path asks with request code 1024 for four permissions, in this order.
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1024, asked.requestCode);
        String[] perms = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
        assertArrayEquals(perms, asked.requestedPermissions);
        // The shadow records the permission request as a started activity carrying the system's
        // permission action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());

        Application app = ApplicationProvider.getApplicationContext();
        // No system dialog answers here, so the test grants the permissions on the application and
        // then delivers the result to the splash by hand.
        shadowOf(app).grantPermissions(perms);
        int[] granted = new int[perms.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(1024, perms, granted);
        // Settling lets the ad path run to its end, which leaves the ad container hidden before
        // the splash routes on.
        settle();
        assertEquals(View.GONE, splash.findViewById(R.id.fl_ad_container).getVisibility());
        follow(splash, MainActivity.class);
    }

    /** A config without the ad switch: the splash routes on, as with the switch off. */
    @Test
    public void configWithoutTheAdSwitchStillRoutesOn() {
        synchronized (store()) {
            store().config.remove("isNews");
        }
        User.saveIsReadAndAgree(true);
        loginAs("13800000001");
        follow(launch(SplashActivity.class), MainActivity.class);
    }

    /**
     * Returns the class of the one visible fragment in fl_content, or null if none is visible. It
     * fails if two are visible, since a tab switch must leave only one showing.
     */
    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && f.isVisible()) {
                assertNull("two tabs shown", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }
}
