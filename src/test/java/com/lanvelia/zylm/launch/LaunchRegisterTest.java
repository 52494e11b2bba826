/*
 * These tests reach the register screen from login and register a new phone with an SMS code and
 * an invitation code, then follow the return to login. They also check that invalid input is
 * refused on the screen before any request. The phone is checked first, then the code, then the
 * invitation code, and no user or code appears in the store. The bind-phone screen is tested only
 * for its code request, which works like the register screen's: a valid phone gets a code on the
 * server and starts the countdown.
 */
package com.lanvelia.zylm.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.BindPhoneActivity;
import com.lanvelia.zylm.ui.activity.LoginActivity;
import com.lanvelia.zylm.ui.activity.RegisterActivity;

import org.junit.Test;

import server.Store;

/** To the register screen, register, its SMS code; the bind-phone screen's code request; the register checks. */
public class LaunchRegisterTest extends LaunchBase {
    private static final String PHONE = "13900000009";

    /**
     * Opens login, presses its register link and follows to the register screen, asserting that
     * login finishes on the way.
     */
    private static RegisterActivity openRegister() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        assertTrue(login.isFinishing());
        return follow(login, RegisterActivity.class);
    }

    @Test
    public void registerWithSmsAndInvitationCodeReturnsToLogin() {
        RegisterActivity register = openRegister();
        type(register, R.id.edit_phone, PHONE);
        click(register, R.id.tv_count_down_time);
        waitFor(() -> "发送成功,请稍后查看短信".equals(toast()));
        // A disabled label after the success toast means the countdown has started.
        assertFalse("counting down", register.findViewById(R.id.tv_count_down_time).isEnabled());
        type(register, R.id.edit_verify_code, server.smsCode(PHONE));
        // The assertion below ties this invitation code to the seeded user with phone 13800000002,
        // recorded as the new user's inviter.
        type(register, R.id.edit_invite_code, "ZY1002");
        readAgreement(register);
        click(register, R.id.iv_check);
        click(register, R.id.btn_register);
        // Registering is asynchronous, so the test waits for the next activity before reading the
        // toast and the store.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("注册成功", toast());
        Store.User user = store().user(PHONE);
        assertNotNull(user);
        assertEquals(store().user("13800000002").id, user.inviterId);
        assertTrue(register.isFinishing());

        LoginActivity login = follow(register, LoginActivity.class);
        // The tick works at once on the new login screen, because the agreement read on the
        // register screen carries over.
        click(login, R.id.iv_check);
        assertTrue("read on the register screen", ((CheckBox) login.findViewById(R.id.iv_check)).isChecked());
    }

    /** An invalid phone is refused for the code and for registering, then an empty code and an empty invitation code. */
    @Test
    public void registerChecksRefuseBeforeAnyRequest() {
        RegisterActivity register = openRegister();
        // This phone has eleven digits yet is refused, so the phone check is not on length alone.
        type(register, R.id.edit_phone, "12345678901");
        click(register, R.id.tv_count_down_time);
        assertEquals("请输入正确的手机号码", toast());
        // No code on the server and the label still enabled: no request was sent and no countdown
        // began.
        assertNull(server.smsCode("12345678901"));
        assertTrue(register.findViewById(R.id.tv_count_down_time).isEnabled());
        type(register, R.id.edit_verify_code, "123456");
        type(register, R.id.edit_invite_code, "ZY1001");
        // Code and invitation code are filled but the phone is still invalid, so the phone is
        // checked before both of them.
        click(register, R.id.btn_register);
        assertEquals("请输入正确的手机号码", toast());
        type(register, R.id.edit_phone, PHONE);
        type(register, R.id.edit_verify_code, "");
        click(register, R.id.btn_register);
        assertEquals("请输入验证码", toast());
        type(register, R.id.edit_verify_code, "123456");
        // The invitation code is checked last, after phone and code pass.
        type(register, R.id.edit_invite_code, "");
        click(register, R.id.btn_register);
        assertEquals("请输入邀请码", toast());
        assertNull(store().user(PHONE));
        assertNull(shadowOf(register).peekNextStartedActivity());
    }

    /** Nothing in the app opens the bind-phone screen, so it is started as Android would start it. */
    @Test
    public void bindPhoneRequestsAnSmsCodeForAValidPhone() {
        BindPhoneActivity bind = launch(BindPhoneActivity.class);
        // Ten digits are refused; the eleven-digit phone below is accepted.
        type(bind, R.id.edit_phone, "1380000000");
        click(bind, R.id.tv_count_down_time);
        assertEquals("请输入正确的手机号码", toast());
        type(bind, R.id.edit_phone, "13800000003");
        click(bind, R.id.tv_count_down_time);
        waitFor(() -> "发送成功,请稍后查看短信".equals(toast()));
        assertFalse("counting down", bind.findViewById(R.id.tv_count_down_time).isEnabled());
        assertNotNull(server.smsCode("13800000003"));
    }
}
