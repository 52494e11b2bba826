/*
 * Tests withdrawing the Mine balance to Alipay at per-level fees. Covers withdrawing the whole
 * balance, binding an account first, amounts refused on the screen or at the confirm step, and the
 * records list. Each test checks both the screens and the withdrawals and balances kept in the
 * server's Store.
 */
package com.lanvelia.zylm.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.BindAliPayActivity;
import com.lanvelia.zylm.ui.activity.CashOutRecordActivity;
import com.lanvelia.zylm.ui.activity.WithdrawActivity;
import com.lanvelia.zylm.ui.activity.WithdrawResultActivity;
import com.lanvelia.zylm.ui.dialog.WithdrawConfirmDialog;

import org.junit.Test;

import java.util.Arrays;

import server.Store;

/** Withdrawing the balance to Alipay from Mine's 提现. */
public class WalletWithdrawTest extends MineTestBase {

    /**
     * Opens WithdrawActivity from the Mine page's tv_cash_out for the given user.
     */
    private WithdrawActivity withdraw(String phone) {
        MainActivity main = mine(phone);
        click(main, R.id.tv_cash_out);
        return follow(main, WithdrawActivity.class);
    }

    /** Withdraw all of the balance to the bound account; the fee follows level 1 (4%). */
    @Test
    public void withdrawAllToTheBoundAccount() {
        MainActivity main = mine("13800000001");
        // User 13800000001 starts with 1000.00, and the same figure appears on both screens.
        assertEquals("1000.00", text(main, R.id.tv_can_cash_out_money));
        click(main, R.id.tv_cash_out);
        WithdrawActivity w = follow(main, WithdrawActivity.class);
        assertEquals("1000.00", text(w, R.id.tv_enable_money));
        assertEquals("wangxm@example.com", text(w, R.id.tv_account));
        assertTrue(text(w, R.id.tv_withdraw_rule).endsWith("提现手续费4.0%"));

        click(w, R.id.tv_withdraw_all);
        // Withdrawing all fills the whole balance in, written with one decimal place: 1000.0.
        assertEquals("1000.0", text(w, R.id.edit_withdraw_amount));
        click(w, R.id.tv_confirm_withdraw);
        View d = window(dialog(w, WithdrawConfirmDialog.class));
        assertEquals("￥1000.0", text(d, R.id.tv_money));
        assertEquals("4.0%", text(d, R.id.tv_service_rate));
        // 4% of 1000 = 40.
        assertEquals("￥40.0", text(d, R.id.tv_service_money));
        click(d, R.id.tv_confirm);

        WithdrawResultActivity result = follow(w, WithdrawResultActivity.class);
        assertEquals("1000.0元", text(result, R.id.tv_amount));
        assertEquals("wangxm@example.com", text(result, R.id.tv_account));
        assertEquals("40.0元", text(result, R.id.tv_amount_service_charge));
        assertEquals("2小时内", text(result, R.id.tv_time));
        assertTrue(w.isFinishing());
        // The whole 1000 leaves the balance, fee included.
        assertEquals(0.0, store().user("13800000001").balance, 1e-9);
        Store.Withdrawal last = store().withdrawals.get(store().withdrawals.size() - 1);
        assertEquals("0", last.status);
        // The amount to arrive is 1000 − 40 = 960, in submitted state "0".
        assertEquals(960.0, last.getPrice, 1e-9);
    }

    /**
     * With no account bound the bind screen opens at once; both fields are required; the bound account comes back
     * to the withdrawal, which then goes through at level 0's fee (5%).
     */
    @Test
    public void noAccountBindsOneFirst() {
        // User 13800000005 has no Alipay account, so opening the screen already shows the toast
        // below and starts the bind screen.
        WithdrawActivity w = withdraw("13800000005");
        assertEquals("未绑定支付宝账号,请先绑定支付宝账号", toast());
        // The request intent is kept so the bind result can be handed back later with the same
        // request.
        Intent asked = shadowOf(w).peekNextStartedActivityForResult().intent;
        BindAliPayActivity bind = follow(w, BindAliPayActivity.class);
        type(bind, R.id.edit_account, "sunxh@example.com");
        // Only the account is filled in, so the missing name is refused and nothing is stored.
        click(bind, R.id.btn_bind);
        assertEquals("请输入真实姓名", toast());
        assertNull(store().user("13800000005").aliAccount);
        // While still unbound, the withdrawal screen refuses 20 with its own toast.
        type(w, R.id.edit_withdraw_amount, "20");
        click(w, R.id.tv_confirm_withdraw);
        assertEquals("请绑定支付宝账号", toast());

        type(bind, R.id.edit_name, "孙小红");
        click(bind, R.id.btn_bind);
        assertTrue(bind.isFinishing());
        assertEquals("sunxh@example.com", store().user("13800000005").aliAccount);
        assertEquals("孙小红", store().user("13800000005").aliName);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The bind screen's result is delivered to w by hand, reusing the intent peeked above.
        shadowOf(w).receiveResult(asked, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        assertEquals("sunxh@example.com", text(w, R.id.tv_account));

        // The amount of 20 typed earlier is still in the field, and it is this user's whole
        // balance.
        click(w, R.id.tv_confirm_withdraw);
        View d = window(dialog(w, WithdrawConfirmDialog.class));
        assertEquals("5.0%", text(d, R.id.tv_service_rate));
        // 5% of 20 = 1.
        assertEquals("￥1.0", text(d, R.id.tv_service_money));
        click(d, R.id.tv_confirm);
        WithdrawResultActivity result = follow(w, WithdrawResultActivity.class);
        assertEquals("sunxh@example.com", text(result, R.id.tv_account));
        // The 20.0 balance drops to 0.
        assertEquals(0.0, store().user("13800000005").balance, 1e-9);
    }

    /** An empty or zero amount is refused at once; above the balance the server refuses, also at the last step, and the balance stays whole. */
    @Test
    public void amountsRefused() {
        WithdrawActivity w = withdraw("13800000001");
        int records = store().withdrawals.size();
        click(w, R.id.tv_confirm_withdraw);
        assertEquals("请输入提现金额", toast());
        type(w, R.id.edit_withdraw_amount, "0");
        click(w, R.id.tv_confirm_withdraw);
        // "0" is refused the same way as an empty field.
        assertEquals("请输入提现金额", toast());
        // 1000.01 is one cent above the 1000.00 balance, so no confirm dialog opens.
        type(w, R.id.edit_withdraw_amount, "1000.01");
        click(w, R.id.tv_confirm_withdraw);
        assertEquals("可提现余额不足", toast());
        assertNull(dialog(w, WithdrawConfirmDialog.class));

        type(w, R.id.edit_withdraw_amount, "500");
        click(w, R.id.tv_confirm_withdraw);
        View d = window(dialog(w, WithdrawConfirmDialog.class));
        synchronized (store()) {
            // Lowered after the dialog was shown for 500, so the confirm step now meets a balance
            // of 100.
            store().user("13800000001").balance = 100; // spent elsewhere meanwhile
        }
        click(d, R.id.tv_confirm);
        assertEquals("可提现余额不足", toast());
        // On refusal the screen stays open and no result screen starts.
        assertFalse(w.isFinishing());
        assertNull(shadowOf(w).getNextStartedActivity());
        assertEquals(100.0, store().user("13800000001").balance, 1e-9);
        // The balance stays at 100 and no withdrawal record is added.
        assertEquals(records, store().withdrawals.size());
    }

    /** The records, each with its state (submitted or paid). */
    @Test
    public void recordsWithTheirState() {
        // A fresh 50 withdrawal is made first, so it is listed above the existing paid record.
        assertEquals(200, api("13800000001", "POST", "userorg/app/userwithdrawal", "{\"price\":\"50\"}").get("code").getAsInt());
        WithdrawActivity w = withdraw("13800000001");
        click(w, R.id.tv_withdraw_record);
        CashOutRecordActivity records = follow(w, CashOutRecordActivity.class);
        assertEquals(Arrays.asList(
                "提现金额50.0 提交申请 待到账金额48.0 提现时间:" + store().withdrawals.get(store().withdrawals.size() - 1).createAt,
                "提现金额100.0 已到账 实际到账金额97.0 提现时间:2024-05-20 15:00:00"), rows(records.findViewById(R.id.rv_cash_out)));
    }
}
