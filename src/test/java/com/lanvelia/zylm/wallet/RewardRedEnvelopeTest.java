/*
 * Checks the red-packet screen for two users. One user opens a packet and is credited with a bill,
 * then taps the ad, which opens a web page. The other two users are refused: one because the
 * server has no packet left, the other because the page counts none.
 */
package com.lanvelia.zylm.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.ReceiveRedEnvelopeActivity;
import com.lanvelia.zylm.ui.web.WebViewActivity;

import org.junit.Test;

import server.Store;

/** The red packets (Mine 平台奖励): counts, opening one, its ad. */
public class RewardRedEnvelopeTest extends MineTestBase {

    private ReceiveRedEnvelopeActivity packets(String phone) {
        MainActivity main = mine(phone);
        click(main, R.id.ll_platform_reward);
        return follow(main, ReceiveRedEnvelopeActivity.class);
    }

    /** The counts; opening one credits the balance with a bill; the ad (type 7) opens its page. */
    @Test
    public void openOne() {
        // User 13800000001 starts with 2 unopened packets and 1 opened.
        ReceiveRedEnvelopeActivity a = packets("13800000001");
        assertEquals("我的红包2个", text(a, R.id.tv_total_count));
        assertEquals("已拆1个", text(a, R.id.tv_opened_count));
        click(a, R.id.tv_open);
        assertEquals("领取成功", toast());
        // One packet moves from the unopened count to the opened count: 2 and 1 become 1 and 2.
        assertEquals("我的红包1个", text(a, R.id.tv_total_count));
        assertEquals("已拆2个", text(a, R.id.tv_opened_count));
        // 1000.00 + 1.88 = 1001.88. This matches the newest bill's price.
        assertEquals(1001.88, store().user("13800000001").balance, 1e-9);
        Store.Bill bill = store().bills.get(store().bills.size() - 1);
        assertEquals("红包", bill.remark);
        assertEquals(1.88, bill.price, 1e-9);

        click(a, R.id.iv_ad);
        // The ad click starts WebViewActivity, with the page address in the web_link_address
        // extra.
        android.content.Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://h5.mall.example/views/activity.html?id=711", page.getStringExtra("web_link_address"));
    }

    /** None left: the page opens none, and the server opens none either when the last was opened meanwhile. */
    @Test
    public void noneOpensWhenNoneIsLeft() {
        ReceiveRedEnvelopeActivity a = packets("13800000003");
        assertEquals("我的红包1个", text(a, R.id.tv_total_count));
        // Posted straight to userred while the screen still shows one packet. The 200 code means
        // that call took the last one, so the click below meets an empty server.
        JsonObject first = api("13800000003", "POST", "userorg/app/userred", "{}"); // opened elsewhere meanwhile
        assertEquals(200, first.get("code").getAsInt());
        click(a, R.id.tv_open);
        assertEquals("暂无可领红包", toast());
        assertEquals(1.0, store().user("13800000003").balance, 1e-9);

        // User 13800000005 has no packets at all, so here the page itself already shows 0.
        a = packets("13800000005");
        assertEquals("我的红包0个", text(a, R.id.tv_total_count));
        int bills = store().bills.size();
        // Cleared first, because the previous refusal left an identical toast that would otherwise
        // match.
        org.robolectric.shadows.ShadowToast.reset();
        click(a, R.id.tv_open);
        assertEquals("暂无可领红包", toast());
        // The bill count taken before the click is unchanged, so the refused open wrote nothing.
        assertEquals(bills, store().bills.size());
        assertEquals(20.0, store().user("13800000005").balance, 1e-9);
    }
}
