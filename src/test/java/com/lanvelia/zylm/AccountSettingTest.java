/*
 * Tests the Settings screen that Mine opens for user 13800000001 and the About screen reached from
 * it. The cases are the logout confirmation, the version shown, the two web pages and the manual
 * update check. Each About test goes through about(), which calls setting() first. So main is set
 * in every test, and the logout test can check that Mine finishes as well.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.ui.activity.AboutActivity;
import com.lanvelia.zylm.ui.activity.LoginActivity;
import com.lanvelia.zylm.ui.activity.SettingActivity;
import com.lanvelia.zylm.ui.dialog.AlertDialog;
import com.lanvelia.zylm.ui.dialog.VersionUpdateDialog;
import com.lanvelia.zylm.ui.entity.User;
import com.lanvelia.zylm.ui.web.CommonWebFragment;
import com.lanvelia.zylm.ui.web.WebViewActivity;

import org.junit.Test;

public class AccountSettingTest extends MainControllerBase {
    /**
     * Assigned by setting(). Kept so the logout test can assert that Mine finishes along with
     * Settings.
     */
    private MainActivity main;

    private SettingActivity setting() {
        main = mine("13800000001");
        mineMenu(main, "设置");
        return follow(main, SettingActivity.class);
    }

    private AboutActivity about() {
        SettingActivity s = setting();
        click(s, R.id.ll_about);
        return follow(s, AboutActivity.class);
    }

    /** Logging out asks first; confirming clears the token and the pay-password flag and returns to Login. */
    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() {
        SettingActivity s = setting();
        // The user starts with a pay password, so clearing the flag on logout is observable.
        assertTrue(User.getIsPayCode());
        click(s, R.id.tv_logout);
        AlertDialog alert = dialog(s, AlertDialog.class);
        TextView message = alert.getDialog().findViewById(R.id.text_dialog_message);
        assertEquals("确定要退出登录吗？", message.getText().toString());
        // Cancel dismisses the dialog and leaves the token untouched.
        click(window(alert), R.id.action_cancel);
        assertNull(dialog(s, AlertDialog.class));
        assertFalse(User.getToken().isEmpty());

        click(s, R.id.tv_logout);
        alert = dialog(s, AlertDialog.class);
        // Confirming empties the token to "" and clears the pay flag. It also starts Login and
        // finishes both Settings and Mine.
        click(window(alert), R.id.action_confirm);
        assertEquals("", User.getToken());
        assertFalse(User.getIsPayCode());
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
        assertTrue(main.isFinishing());
    }

    /** About, opened from Setting, shows the installed version. */
    @Test
    public void aboutShowsTheVersion() {
        AboutActivity a = about();
        assertEquals("关于我们", title(a));
        assertEquals("版本1.0.5", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
    }

    /** The service agreement and the privacy policy open in WebViewActivity. */
    @Test
    public void agreementAndPrivacyPolicyOpenInTheWebPage() {
        AboutActivity a = about();
        click(a, R.id.ll_service_protocol);
        WebViewActivity web = follow(a, WebViewActivity.class);
        assertEquals("服务协议", title(web));
        // The page fragment is looked up with its class name as the tag. Its WebView's last loaded
        // URL must be the H5 base address plus the page path.
        CommonWebFragment page = (CommonWebFragment) web.getSupportFragmentManager().findFragmentByTag(CommonWebFragment.class.getName());
        WebView view = page.getWebView();
        assertEquals(NetworkService.BASE_H5_URL + "views/user-agreement.html", shadowOf(view).getLastLoadedUrl());

        // About stays open after starting the first page, so the second row is tapped on the same
        // screen.
        click(a, R.id.ll_privacy_policy);
        web = follow(a, WebViewActivity.class);
        assertEquals("隐私政策", title(web));
        page = (CommonWebFragment) web.getSupportFragmentManager().findFragmentByTag(CommonWebFragment.class.getName());
        assertEquals(NetworkService.BASE_H5_URL + "views/agreement.html", shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    /** The manual check says the app is current, or offers the newer version. */
    @Test
    public void checksForAnUpdate() {
        AboutActivity a = about();
        click(a, R.id.ll_check_update);
        assertEquals("已经是最新版本!", toast());
        assertNull(dialog(a, VersionUpdateDialog.class));

        // The version record is changed while holding the store's lock, so no other code
        // synchronized on the store sees it half-changed.
        synchronized (store()) {
            // With newVersion set to 7, the next check finds a newer version. It then shows the
            // update dialog, listing its notes, instead of the up-to-date toast.
            store().version.addProperty("newVersion", "7");
        }
        click(a, R.id.ll_check_update);
        VersionUpdateDialog update = dialog(a, VersionUpdateDialog.class);
        assertTrue(texts(window(update)).toString().contains("优化购物体验"));
    }
}
