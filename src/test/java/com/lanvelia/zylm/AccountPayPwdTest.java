/*
 * Drives the pay-password screen the way a user reaches it, from Mine through Settings, and checks
 * three things after each confirm tap: the toast, whether the screen finished, and the pay code
 * the store holds for that phone. The phone chooses the case: 13800000003 starts without a pay
 * code, and 13800000001 starts with 123456.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanvelia.zylm.ui.activity.PayPwdActivity;
import com.lanvelia.zylm.ui.activity.SettingActivity;

import org.junit.Test;

public class AccountPayPwdTest extends MainControllerBase {

    /**
     * The path is Mine for this phone, then its 设置 entry, then the pay-password row in Settings.
     * Each follow takes the activity that the tap before it started.
     */
    private PayPwdActivity payPwd(String phone) {
        MainActivity main = mine(phone);
        mineMenu(main, "设置");
        SettingActivity setting = follow(main, SettingActivity.class);
        click(setting, R.id.ll_password_pay);
        return follow(setting, PayPwdActivity.class);
    }

    /**
     * Types all three fields every time, even the old one when it is hidden, so one helper serves
     * both the set case and the change case.
     */
    private static void submit(PayPwdActivity a, String oldPwd, String newPwd, String confirm) {
        type(a, R.id.edit_old_pwd, oldPwd);
        type(a, R.id.edit_new_pwd, newPwd);
        type(a, R.id.edit_confirm_new_pwd, confirm);
        click(a, R.id.btn_confirm);
    }

    /** A user with no pay password sets one from Setting; no old password is asked. */
    @Test
    public void setsThePayPassword() {
        PayPwdActivity a = payPwd("13800000003");
        assertEquals(View.GONE, a.findViewById(R.id.edit_old_pwd).getVisibility());
        submit(a, "", "654321", "654321");
        assertEquals("支付密码设置成功", toast());
        assertTrue(a.isFinishing());
        // The store holding the new code as typed shows that the request reached the server and
        // was saved.
        assertEquals("654321", store().user("13800000003").payCode);
    }

    /** Changing it asks for the old one, and the server refuses a wrong old password. */
    @Test
    public void changesItGivingTheOldOne() {
        PayPwdActivity a = payPwd("13800000001");
        assertEquals(View.VISIBLE, a.findViewById(R.id.edit_old_pwd).getVisibility());
        // A wrong old password leaves the screen open and the stored code at 123456. That is why
        // the second submit, on the same screen, can still succeed.
        submit(a, "111111", "654321", "654321");
        assertEquals("原支付密码错误", toast());
        assertFalse(a.isFinishing());
        assertEquals("123456", store().user("13800000001").payCode);

        submit(a, "123456", "654321", "654321");
        assertEquals("支付密码设置成功", toast());
        assertEquals("654321", store().user("13800000001").payCode);
    }

    /** Each of the three must have 6 characters (spaces trimmed), and the two new ones must agree. */
    @Test
    public void lengthsAndConfirmationAreChecked() {
        PayPwdActivity a = payPwd("13800000001");
        // The trailing space is trimmed, which leaves 5 characters, so the old-password check
        // fails first. Each later case corrects the field before it, so the next check in order is
        // the one that fires: old length, then new length, then confirm length, then agreement.
        submit(a, "12345 ", "654321", "654321");
        assertEquals("请输入6位旧支付密码", toast());
        submit(a, "123456", "65432", "654321");
        assertEquals("请输入6位新支付密码", toast());
        submit(a, "123456", "654321", "65432");
        assertEquals("请输入6位新支付密码", toast());
        submit(a, "123456", "654321", "654322");
        assertEquals("请保证两次输入的新支付密码一致", toast());
        assertFalse(a.isFinishing());
        // After the four refused attempts, the stored code is still the original.
        assertEquals("123456", store().user("13800000001").payCode);
    }
}
