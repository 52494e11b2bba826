/*
 * Checks the recharge-coupon screen of user 13800000001. Plus and minus clicks inside coupon rows
 * change each row's count and the running total, and paying writes a top-up to the Store, which
 * the tests then read.
 */
package com.lanvelia.zylm.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.RechargeActivity;

import org.junit.Test;

import server.Store;

/** Recharge coupons (Mine menu 充值券) with plus and minus counts, paid by Alipay (its stand-in answers unpaid). */
public class RewardRechargeTest extends MineTestBase {

    private RechargeActivity recharge() {
        MainActivity main = mine("13800000001");
        mineMenu(main, "充值券");
        return follow(main, RechargeActivity.class);
    }

    /**
     * Clicks the child view with this id inside the row found by coupon name. It then calls
     * settle(), so the next tap or assertion reads the updated screen.
     */
    private static void tap(RechargeActivity a, String coupon, int id) {
        RecyclerView list = a.findViewById(R.id.rv_coupon);
        row(list, coupon).findViewById(id).performClick();
        settle();
    }

    private static String count(RechargeActivity a, String coupon) {
        return text(row(a.findViewById(R.id.rv_coupon), coupon), R.id.tv_count);
    }

    /** Counts and their total; the order goes to the server and Alipay, which answers unpaid. */
    @Test
    public void couponsPaidByAlipay() {
        RechargeActivity a = recharge();
        assertEquals(3, rows(a.findViewById(R.id.rv_coupon)).size());
        // Two 50 coupons and one 100 coupon give 50 + 50 + 100 = 200, shown as ￥200.00.
        tap(a, "50元充值券", R.id.tv_plus);
        tap(a, "50元充值券", R.id.tv_plus);
        tap(a, "100元充值券", R.id.tv_plus);
        assertEquals("￥200.00", text(a, R.id.tv_total_money));
        // With one 50 coupon removed, the total is 50 × 1 + 100 × 1 = 150.
        tap(a, "50元充值券", R.id.tv_substract);
        assertEquals("1", count(a, "50元充值券"));
        assertEquals("1", count(a, "100元充值券"));
        assertEquals("￥150.00", text(a, R.id.tv_total_money));

        click(a, R.id.tv_go_pay);
        // The toast comes after the payment answer, so polling for it keeps the Store reads below
        // from running before the order exists.
        waitFor(() -> "用户取消支付".equals(toast()));
        Store.Topup t = store().topups.get(store().topups.size() - 1);
        assertEquals(1, t.type);
        assertEquals(150.0, t.amount, 1e-9);
        assertEquals("50元充值券x1 100元充值券x1", t.target);
        assertEquals("0", t.status); // unpaid
        // The total is cleared even though the order stays unpaid.
        assertEquals("￥0.00", text(a, R.id.tv_total_money));
        assertEquals(1000.0, store().user("13800000001").balance, 1e-9);
    }

    /** A zero total is refused and a count never goes below zero. */
    @Test
    public void zeroTotalRefused() {
        RechargeActivity a = recharge();
        tap(a, "200元充值券", R.id.tv_substract);
        assertEquals("不能再减了", toast());
        assertEquals("0", count(a, "200元充值券"));
        click(a, R.id.tv_go_pay);
        assertEquals("请选择充值券", toast());
        // Still empty after the refusal, which also shows this test starts with no top-ups.
        assertTrue(store().topups.isEmpty());
    }
}
