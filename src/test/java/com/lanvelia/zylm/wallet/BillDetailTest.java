/*
 * Tests the bill list that Mine's 账单明细 entry opens. bills opens it, shown reads one text per bill
 * row, and filter picks a type in BillFilterDialog and closes it. The user starts with four seeded
 * bills, the oldest a 团队奖 bill. The tests add bills through the server or straight into the store.
 * They check the newest-first order with signed amounts, filtering by type, and the loading of a
 * second page.
 */
package com.lanvelia.zylm.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.NewBillDetailActivity;
import com.lanvelia.zylm.ui.dialog.BillFilterDialog;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import server.Store;

/** The bills (Mine 账单明细), paged by 20 and filtered by type with BillFilterDialog. */
public class BillDetailTest extends MineTestBase {

    /**
     * Logs the seeded user in and waits for Mine's data before tapping the bill entry.
     */
    private NewBillDetailActivity bills() {
        MainActivity main = mine("13800000001");
        click(main, R.id.tv_bill_detail);
        return follow(main, NewBillDetailActivity.class);
    }

    /**
     * Skips the load-more and empty rows, so an empty list gives an empty list of texts.
     */
    private static List<String> shown(NewBillDetailActivity a) {
        return rows(a.findViewById(R.id.rv_bill));
    }

    private void filter(NewBillDetailActivity a, String name) {
        click(a, R.id.tv_filter_type);
        View w = window(dialog(a, BillFilterDialog.class));
        // The filter dialog offers 9 types, 全部 among them.
        assertEquals(9, rows(w.findViewById(R.id.rv_filter_bill)).size());
        // Taps the type's name in its row, then closes the dialog and settles so the list under it
        // is laid out again.
        row(w.findViewById(R.id.rv_filter_bill), name).findViewById(R.id.tv_name).performClick();
        click(w, R.id.iv_close);
        settle();
    }

    /** Each money movement is a bill (an order, a withdrawal, a red packet), newest first, + for income and - for spending. */
    @Test
    public void billsOfEachMoneyMovement() {
        // Buys one of goods 4 and pays with the balance, which gives the -129.0 shopping bill.
        buy("13800000001", "123456", 4, 1);
        assertEquals(200, api("13800000001", "POST", "userorg/app/userwithdrawal", "{\"price\":\"50\"}").get("code").getAsInt());
        assertEquals(200, api("13800000001", "POST", "userorg/app/userred", "{}").get("code").getAsInt());
        NewBillDetailActivity a = bills();
        assertEquals("全部", text(a, R.id.tv_filter_type));
        List<String> rows = shown(a);
        // The date part (yyyy-MM-dd, the first 10 characters) of the last stored bill, which is
        // the newest one added just above.
        String now = store().bills.get(store().bills.size() - 1).createAt.substring(0, 10);
        // Three new bills on top of the four seeded ones.
        assertEquals(7, rows.size());
        // The time is matched by .* and the sign and the dot are escaped, so only the title, the
        // date and the amount are fixed.
        assertTrue(rows.get(0), rows.get(0).matches("红包 " + now + " .* \\+1\\.88"));
        assertTrue(rows.get(1), rows.get(1).matches("提现到支付宝 " + now + " .* -50\\.0"));
        assertTrue(rows.get(2), rows.get(2).matches("购物-蓝牙无线耳机 " + now + " .* -129\\.0"));
        assertEquals(Arrays.asList("话费充值-13800000001 快充 2024-06-05 08:10:00 -49.7", "购物-东北五常大米 10斤 2024-06-03 18:30:00 -69.0",
                "红包 2024-06-02 09:00:00 +0.88", "团队奖 2024-06-01 12:00:00 +12.5"), rows.subList(3, 7));
    }

    /** A filter shows only its type; 全部 shows every type again. */
    @Test
    public void filterShowsOnlyItsType() {
        NewBillDetailActivity a = bills();
        filter(a, "团队奖");
        assertEquals("团队奖", text(a, R.id.tv_filter_type));
        assertEquals(Arrays.asList("团队奖 2024-06-01 12:00:00 +12.5"), shown(a));
        filter(a, "商品购物");
        assertEquals(Arrays.asList("购物-东北五常大米 10斤 2024-06-03 18:30:00 -69.0"), shown(a));
        filter(a, "电费充值");
        // No seeded bill is an electricity top-up, so this filter lists nothing.
        assertEquals(Arrays.asList(), shown(a));
        filter(a, "全部");
        assertEquals(4, shown(a).size());
    }

    /** Pages of 20: the next page comes when the list's end is reached. */
    @Test
    public void pagedBy20() {
        // Adds 21 income bills of 0.1, timed 10:00 to 10:20 on a day after every seeded bill, so
        // they come first.
        synchronized (store()) {
            for (int i = 0; i < 21; i++) {
                Store.Bill b = new Store.Bill();
                b.id = 90000 + i;
                b.userId = 1;
                b.type = 6;
                b.style = "1";
                b.price = 0.1;
                b.income = true;
                b.remark = "广告点击奖励";
                b.createAt = String.format("2024-07-01 10:%02d:00", i);
                store().bills.add(b);
            }
        }
        NewBillDetailActivity a = bills();
        RecyclerView list = a.findViewById(R.id.rv_bill);
        // The first page holds 20 bills; the adapter's count also includes the load-more row.
        assertEquals(20, list.getAdapter().getItemCount() - 1); // and the load-more row
        layout(list.getRootView()); // the load-more row is shown: the next page is asked for
        settle();
        // The 21 added and the 4 seeded bills across two pages give 25; index 24, the last, is the
        // oldest seeded bill.
        assertEquals(25, shown(a).size());
        assertEquals("团队奖 2024-06-01 12:00:00 +12.5", shown(a).get(24));
    }
}
