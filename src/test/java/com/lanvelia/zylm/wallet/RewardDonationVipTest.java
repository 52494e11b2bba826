/*
 * Tests two screens reached from Mine's menu grid. The first buys goods through the server, one
 * order paid and one left unpaid, and checks the donation total and the per-item rows of
 * DonationActivity. The second opens VipActivity from the menu and again from the level label. It
 * checks the banner card shown, the grid's feature names and some of its icons, and that the rules
 * text comes from the store's config.
 */
package com.lanvelia.zylm.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.DonationActivity;
import com.lanvelia.zylm.ui.activity.VipActivity;
import com.lanvelia.zylm.ui.entity.VipBannerBean;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The donations (Mine menu 捐款金额); the VIP page (Mine's level label, menu VIP等级). */
public class RewardDonationVipTest extends MineTestBase {

    /** The welfare of the user's paid orders, in total and per item; an unpaid order donates nothing. */
    @Test
    public void donationsOfPaidOrders() {
        // Pairs of goods id and count: 2 of goods 2 and 1 of goods 4, in one paid order.
        buy("13800000001", "123456", 2, 2, 4, 1);
        // A null pay code saves the order without paying it.
        buy("13800000001", null, 3, 1); // not paid
        MainActivity main = mine("13800000001");
        mineMenu(main, "捐款金额");
        DonationActivity a = follow(main, DonationActivity.class);
        // 2.00 for the rice and 2.00 for the earphones; the unpaid goods 3 adds nothing.
        assertEquals("4.00", text(a, R.id.tv_donation_amount));
        // The first stored order is the paid one, and both of its rows show its payAt.
        String paidAt = store().orders.get(0).payAt;
        assertEquals(Arrays.asList("东北五常大米 10斤 ￥69.00 x2 捐款￥2.00 " + paidAt, "蓝牙无线耳机 ￥129.00 x1 捐款￥2.00 " + paidAt),
                rows(a.findViewById(R.id.rv_donation)));
    }

    /** The card of the user's level (VIP, the second), the features that level has, and the rules. */
    @Test
    public void vipCardFeaturesAndRules() {
        MainActivity main = mine("13800000001");
        mineMenu(main, "VIP等级");
        follow(main, VipActivity.class);
        // Back on MainActivity, Mine's level label reads VIP; tapping it opens VipActivity a
        // second time.
        assertEquals("VIP", text(main, R.id.tv_level_icon));
        click(main, R.id.tv_level_icon);
        VipActivity vip = follow(main, VipActivity.class);

        Banner<?, ?> banner = vip.findViewById(R.id.banner_top);
        // getRealData maps the banner's current position to its card, which must be the vip2
        // image.
        assertEquals(R.mipmap.vip2, ((VipBannerBean) banner.getAdapter().getRealData(banner.getCurrentItem())).resID);
        RecyclerView grid = vip.findViewById(R.id.rv_vip_menus);
        // rows lays the grid out as well, so icon can read its children by index afterwards.
        List<String> names = rows(grid);
        assertEquals(Arrays.asList("话费折扣", "电费折扣", "加油折扣", "参与拼团购", "推广收益", "团队奖励", "看广告得现金", "购买话费礼品折扣卡",
                "商户平台佣金", "礼品卡收益"), names);
        assertEquals(R.mipmap.team_reward, icon(grid, 5));
        assertEquals(R.mipmap.buy_discount_card, icon(grid, 7));
        assertEquals(R.mipmap.pingtai_yongjin_no, icon(grid, 8));
        assertEquals(R.mipmap.gift_card_no, icon(grid, 9));
        assertEquals(store().config.get("vipInstructions").getAsString(), text(vip, R.id.tv_rules));
    }

    /**
     * Robolectric's drawable shadow gives the resource id the icon was created from; i counts
     * laid-out children, which matches adapter positions here because the grid's ten items all fit
     * in the 1080 x 8000 layout.
     */
    private static int icon(RecyclerView grid, int i) {
        View item = grid.getChildAt(i);
        return shadowOf(((ImageView) item.findViewById(R.id.iv_menu_icon)).getDrawable()).getCreatedFromResId();
    }
}
