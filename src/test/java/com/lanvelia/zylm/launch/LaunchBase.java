package com.lanvelia.zylm.launch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.lanvelia.zylm.AppTestBase;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.LoginActivity;
import com.lanvelia.zylm.ui.activity.SplashActivity;
import com.lanvelia.zylm.ui.dialog.RegisterProtocolDialog;
import com.lanvelia.zylm.ui.entity.User;

import java.time.Duration;

/** The launch tests' shared steps: the login screen as the splash opens it, the agreement read. */
abstract class LaunchBase extends AppTestBase {

    /** A user who agreed to the notice before and has no token: the splash opens the login screen. */
    static LoginActivity openLogin() {
        User.saveIsReadAndAgree(true);
        return follow(launch(SplashActivity.class), LoginActivity.class);
    }

    /** Opens the agreement, lets its page load and the reading time pass, and agrees. */
    static void readAgreement(FragmentActivity a) {
        click(a, R.id.tv_protocol);
        RegisterProtocolDialog protocol = dialog(a, RegisterProtocolDialog.class);
        WebView web = protocol.getDialog().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        click(window(protocol), R.id.tv_agree);
    }
}
