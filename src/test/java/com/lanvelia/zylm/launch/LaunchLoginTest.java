/*
 * These tests drive the login screen against the test server and its store, through the helpers of
 * LaunchBase. A phone is typed, a code is requested and read back from the server, the agreement
 * is read, the box is ticked and login is pressed. The tests then check what the server kept,
 * which activity was started next and the toast shown. The main looper is advanced by hand to run
 * the countdowns. The box refuses a tick until the agreement is read, so each path that logs in
 * calls readAgreement before clicking the box.
 */
package com.lanvelia.zylm.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.LoginActivity;
import com.lanvelia.zylm.ui.dialog.RegisterProtocolDialog;
import com.lanvelia.zylm.ui.entity.User;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.time.Duration;

/** Log in with an SMS code, the code request and its countdown, the agreement dialog; the login checks. */
public class LaunchLoginTest extends LaunchBase {
    private static final String PHONE = "13800000001";

    /**
     * Types the phone, presses the countdown label to ask for a code, then polls until the server
     * holds a code for that phone and returns it. The phone must pass the screen's check, or no
     * request goes out and the wait sees no code.
     */
    private static String askCode(LoginActivity login) {
        type(login, R.id.edit_phone, PHONE);
        click(login, R.id.tv_count_down_time);
        waitFor(() -> server.smsCode(PHONE) != null);
        return server.smsCode(PHONE);
    }

    @Test
    public void loginWithTheSmsCodeSavesTheTokenAndOpensMain() {
        LoginActivity login = openLogin();
        type(login, R.id.edit_verify_code, askCode(login));
        readAgreement(login);
        click(login, R.id.iv_check);
        click(login, R.id.btn_login);
        // Login is asynchronous, so the test waits for the next activity to be started before it
        // reads the store.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The token now saved on the device must map, in the server's token table, to the id of
        // the user with this phone. Integer.valueOf boxes the id so that both sides compare as
        // Integer.
        assertEquals(Integer.valueOf(store().user(PHONE).id), store().tokens.get(User.getToken()));
        assertNull("the code is used up", server.smsCode(PHONE));
        Intent next = shadowOf(login).peekNextStartedActivity();
        assertTrue(next.getBooleanExtra("isFromLoginPage", false));
        assertTrue(login.isFinishing());
        follow(login, MainActivity.class);
    }

    @Test
    public void smsCodeRequestCountsDownSixtySeconds() {
        LoginActivity login = openLogin();
        askCode(login);
        waitFor(() -> "发送成功,请稍后查看短信".equals(toast()));
        TextView label = login.findViewById(R.id.tv_count_down_time);
        assertFalse(label.isEnabled());
        // Thirty seconds of the main looper take the label from 60 down to 30, one step per
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s", label.getText().toString());
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(login); // off to read the SMS, back 30 s later
        // These 30 seconds pass while the activity is stopped, yet the label still reaches its
        // reset text and is enabled again, so the countdown does not pause in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("获取验证码", label.getText().toString());
        assertTrue(label.isEnabled());
    }

    /** The box can't be ticked before the agreement is read, and the dialog's agree waits for 6 s of reading once the page is in. */
    @Test
    public void agreementDialogGatesTheTick() {
        LoginActivity login = openLogin();
        CheckBox check = login.findViewById(R.id.iv_check);
        click(login, R.id.iv_check);
        assertFalse(check.isChecked());
        assertEquals("请先仔细阅读" + login.getString(R.string.app_name) + "协议", toast());

        click(login, R.id.tv_protocol);
        RegisterProtocolDialog protocol = dialog(login, RegisterProtocolDialog.class);
        WebView web = protocol.getDialog().findViewById(R.id.webview);
        assertEquals(NetworkService.BASE_H5_URL + "views/user-agreement.html", web.getUrl());
        // The WebView loads nothing here, so the test fires onPageFinished itself, and that call
        // starts the dialog's 6 s reading timer.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // Two of the 6 seconds pass, so the agree label shows 4 left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView agree = protocol.getDialog().findViewById(R.id.tv_agree);
        assertEquals("我已阅读协议(4s)", agree.getText().toString());
        // This click comes while the timer still runs, so the dialog must stay added.
        click(window(protocol), R.id.tv_agree);
        assertTrue("agree does nothing while reading", protocol.isAdded());
        // The last 4 seconds end the timer; the next click agrees and dismisses the dialog, so the
        // lookup returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(window(protocol), R.id.tv_agree);
        assertNull(dialog(login, RegisterProtocolDialog.class));

        click(login, R.id.iv_check);
        assertTrue(check.isChecked());
    }

    /** An empty or short phone, an empty code and an unticked agreement are refused on the screen: no login is sent. */
    @Test
    public void loginChecksRefuseBeforeAnyRequest() {
        LoginActivity login = openLogin();
        // The token count is taken first: any login that reached the server would add a token, and
        // the last checks would see it.
        int tokens = store().tokens.size();
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号码", toast());
        // A ten-digit phone, one digit short, is refused with the same message as an empty one,
        // even with a code typed.
        type(login, R.id.edit_phone, "1380000000");
        type(login, R.id.edit_verify_code, "123456");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.edit_phone, PHONE);
        // With the phone now valid, emptying the code shows that the code is checked after the
        // phone.
        type(login, R.id.edit_verify_code, "");
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        // Phone and code now pass, but the box is unticked, so the agreement check comes last.
        type(login, R.id.edit_verify_code, "123456");
        click(login, R.id.btn_login);
        assertEquals("请先阅读并同意" + login.getString(R.string.app_name) + "协议", toast());
        assertEquals(tokens, store().tokens.size());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessageAndStays() {
        LoginActivity login = openLogin();
        String code = askCode(login);
        // Picks a code that cannot match the real one: 000000, or 111111 if the server sent
        // 000000.
        type(login, R.id.edit_verify_code, code.equals("000000") ? "111111" : "000000");
        readAgreement(login);
        click(login, R.id.iv_check);
        click(login, R.id.btn_login);
        // The toast text comes from the server's reply, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", User.getToken());
    }
}
