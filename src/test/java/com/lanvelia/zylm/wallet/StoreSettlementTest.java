/*
 * Exercises the store page of shop owner 13800000002, covering its balances, today's order count
 * and income, and the settlement history. It also exercises applying for a settlement through
 * MerchantWithdrawActivity and its confirm dialog. Other tests check figures the server's Store
 * keeps, and one parses a canned StoreData body directly.
 */
package com.lanvelia.zylm.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanvelia.httplib.service.ObjectCallbackTest;
import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.CashOutRecordActivity;
import com.lanvelia.zylm.ui.activity.MerchantWithdrawActivity;
import com.lanvelia.zylm.ui.activity.StorePageActivity;
import com.lanvelia.zylm.ui.dialog.WithdrawConfirmDialog;
import com.lanvelia.zylm.ui.entity.StoreData;

import org.junit.Test;

import java.util.Arrays;

/** The shop owner's store page (Mine menu 我的店铺) and its settlement. */
public class StoreSettlementTest extends MineTestBase {

    private StorePageActivity storePage() {
        MainActivity main = mine("13800000002");
        mineMenu(main, "我的店铺");
        return follow(main, StorePageActivity.class);
    }

    /** Balances, today's orders and income, the settlement history. */
    @Test
    public void storeFigures() {
        buy("13800000001", "123456", 2, 1); // 69.00 at shop 1 (donates 1.00): paid and shipped today
        StorePageActivity page = storePage();
        // Compared with applyForSettlement, which starts at 860.50 without the purchase, 928.5 −
        // 860.5 = 68.0. So the order's income is added to the remaining balance.
        assertEquals("928.5", text(page, R.id.tv_remaining));
        // 200.0 already settled, which matches the single history row of −200.0.
        assertEquals("200.0", text(page, R.id.tv_left_money));
        assertEquals("1", text(page, R.id.tv_order_count));
        // Today's income of 68.0 is the order's 69.00 less the 1.00 it donates.
        assertEquals("68.0", text(page, R.id.tv_deal_count));
        assertEquals(Arrays.asList("结算 2024-05-25 16:00:00 -200.0"), rows(page.findViewById(R.id.rv_history)));
    }

    /** The store data's documented sample sends "--" for the settled amount: it still reads, the other figures with it. */
    @Test
    public void placeholderSettledAmountStillReads() throws Throwable {
        String json = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"useBalance\":\"--\",\"allBalance\":430.0,\"orderNumber\":3,"
                + "\"todayBalance\":27.0,\"drawList\":[{\"createAt\":\"2018-12-25 19:15:36\",\"price\":310}]}}";
        // Runs the canned body through ObjectCallbackTest's Collecting converter for StoreData,
        // with no screen opened.
        StoreData data = new ObjectCallbackTest.Collecting<>(StoreData.class).convertResponse(ObjectCallbackTest.http(json));
        // The raw "--" is kept, so useBalance is a string field, while allBalance still parses as
        // 430.0.
        assertEquals("--", data.useBalance);
        assertEquals(430.0, data.allBalance, 0);
        assertEquals(1, data.drawList.size());
    }

    /** Apply for settlement of part of the balance at the shop rate; the store page reloads. */
    @Test
    public void applyForSettlement() {
        StorePageActivity page = storePage();
        click(page, R.id.tv_apply_settlement);
        MerchantWithdrawActivity w = follow(page, MerchantWithdrawActivity.class);
        // Without a purchase, the shop's balance available to settle is 860.50.
        assertEquals("860.50", text(w, R.id.tv_enable_money));
        assertEquals("lidz@example.com", text(w, R.id.tv_account));
        assertEquals("手续费0.6%", text(w, R.id.tv_withdraw_rule));
        type(w, R.id.edit_withdraw_amount, "200");
        click(w, R.id.tv_confirm_withdraw);
        View d = window(dialog(w, WithdrawConfirmDialog.class));
        assertEquals("0.6%", text(d, R.id.tv_service_rate));
        // 0.6% of 200 = 1.2.
        assertEquals("￥1.2", text(d, R.id.tv_service_money));
        click(d, R.id.tv_confirm);

        assertEquals("结算申请提交成功!", toast());
        assertTrue(w.isFinishing());
        // 860.5 − 200 = 660.5, taken from the first shop in the Store.
        assertEquals(660.5, store().shops.get(0).balance, 1e-9);
        assertEquals(300.0, store().user("13800000002").balance, 1e-9); // the shop's money, not the user's
        waitFor(() -> text(page, R.id.tv_remaining).equals("660.5")); // reloaded
        // The already-settled figure grows from 200.0 to 400.0 by the 200 just applied for.
        assertEquals("400.0", text(page, R.id.tv_left_money));
        // The history grows from one row to two.
        assertEquals(2, rows(page.findViewById(R.id.rv_history)).size());

        click(w, R.id.tv_withdraw_record);
        CashOutRecordActivity records = follow(w, CashOutRecordActivity.class);
        // The new request is listed first, still in the submitted state.
        assertTrue(rows(records.findViewById(R.id.rv_cash_out)).get(0).startsWith("提现金额200.0 提交申请"));
    }
}
