/*
 * Runs the app's real start path as one Robolectric test with native graphics, so the views are
 * actually drawn and the last screen can be saved as a PNG. Control passes from Splash through the
 * notice dialog to Login. When a login phone is given, it continues through the SMS code and the
 * agreement to either Main or a toast. print reports each screen reached. lastToast is shared
 * between calls so a toast is printed only once, even if it is still the latest on the next
 * screen.
 */
package com.lanvelia.zylm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.lanvelia.zylm.ui.activity.LoginActivity;
import com.lanvelia.zylm.ui.activity.SplashActivity;
import com.lanvelia.zylm.ui.dialog.RegisterProtocolDialog;
import com.lanvelia.zylm.ui.dialog.UserNoticeDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): Android's part, under Robolectric. MyApp is created, SplashActivity starts, and the
 * user's taps are made on the app's own views: agree to the notice; with -Dlogin=PHONE also ask for an SMS code,
 * type the code the server printed, read the agreement and log in. Each screen reached is printed with its texts,
 * and the last one is saved as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("[start] backend replacement on " + System.getProperty("zylm.base.url"));
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("[start] application " + app.getClass().getName());
        // The system's answer to the permissions the splash asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        // The notice dialog is expected as soon as Splash starts, and agreeing to it leads to
        // Login.
        SplashActivity splash = launch(SplashActivity.class);
        UserNoticeDialog notice = dialog(splash, UserNoticeDialog.class);
        print(splash, notice);
        System.out.println("[start] tap 同意并继续");
        click(window(notice), R.id.tv_agree);
        Activity screen = follow(splash, LoginActivity.class);
        print(screen, null);

        // Without a login property, the run stops at Login and saves that screen.
        String phone = System.getProperty("login", "");
        if (!phone.isEmpty()) {
            LoginActivity login = (LoginActivity) screen;
            type(login, R.id.edit_phone, phone);
            System.out.println("[start] type " + phone + ", tap 获取验证码");
            click(login, R.id.tv_count_down_time);
            // The code is read from the test server once the request for it has arrived, then
            // typed into the form as a user would.
            waitFor(() -> server.smsCode(phone) != null);
            type(login, R.id.edit_verify_code, server.smsCode(phone));
            System.out.println("[start] type the code the server printed, open the agreement and read it");
            click(login, R.id.tv_protocol);
            RegisterProtocolDialog protocol = dialog(login, RegisterProtocolDialog.class);
            // The web view's part: Robolectric renders no page, so the page load is reported finished.
            android.webkit.WebView web = protocol.getDialog().findViewById(R.id.webview);
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
            // Seven seconds of main-looper time pass, so anything the dialog posted with a delay
            // up to that long runs before agree is tapped.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            click(window(protocol), R.id.tv_agree);
            click(login, R.id.iv_check);
            System.out.println("[start] tap 登录");
            click(login, R.id.btn_login);
            // Waits for either outcome: a started activity on success or a toast on failure. peek
            // leaves the started activity in place for follow to take.
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || toast() != null);
            if (shadowOf(login).peekNextStartedActivity() == null) {
                System.out.println("[start] toast: " + toast());
            } else {
                screen = follow(login, MainActivity.class);
                print(screen, null);
            }
        }
        screenshot(screen, new File("target/screen.png"));
    }

    /**
     * Prints the activity's name, its visible non-dialog fragments and every text in its window.
     * It then prints the dialog's texts, if one is given, and the latest toast if it differs from
     * the last one printed.
     */
    private static void print(Activity a, DialogFragment dialog) {
        System.out.println("[screen] " + a.getClass().getSimpleName());
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                // Dialog fragments are left out here, because the dialog passed in is printed
                // separately below.
                if (f.isVisible() && !(f instanceof DialogFragment)) System.out.println("  [fragment] " + f.getClass().getSimpleName());
            }
        }
        // Newlines become spaces so each text stays on a single printed line.
        for (String t : texts(a.getWindow().getDecorView())) System.out.println("  " + t.replace('\n', ' '));
        if (dialog != null) {
            System.out.println("  [dialog] " + dialog.getClass().getSimpleName());
            for (String t : texts(window(dialog))) System.out.println("    " + t.replace('\n', ' '));
        }
        if (toast() != null && !toast().equals(lastToast)) System.out.println("  [toast] " + toast());
        lastToast = toast();
    }

    /**
     * The toast text printed last, or null before any; static like print, which reads and sets it.
     */
    private static String lastToast;

    private static void screenshot(Activity a, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        // Uses the decor view's laid-out size. A window not yet laid out would have zero width or
        // height, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + file.getAbsolutePath());
    }
}
