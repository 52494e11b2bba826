/*
 * Checks the mine tab's menu grid for seed users: which entries it lists and where each leads.
 * Users' levels, agent applications and ID number are changed in store() under its lock, then
 * open() starts a fresh MainActivity on the mine tab so the menu is rebuilt from the new data.
 * Entries are read from the menu adapter's data; taps go through tapRow on the grid and the
 * started screen is checked with started().
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanvelia.zylm.ui.activity.AddressActivity;
import com.lanvelia.zylm.ui.activity.AgencyActivity;
import com.lanvelia.zylm.ui.activity.AgencyResultActivity;
import com.lanvelia.zylm.ui.activity.CustomerServiceActivity;
import com.lanvelia.zylm.ui.activity.DonationActivity;
import com.lanvelia.zylm.ui.activity.MyTeamActivity;
import com.lanvelia.zylm.ui.activity.RealNameAuthActivity;
import com.lanvelia.zylm.ui.activity.RechargeActivity;
import com.lanvelia.zylm.ui.activity.SettingActivity;
import com.lanvelia.zylm.ui.activity.StorePageActivity;
import com.lanvelia.zylm.ui.activity.VipActivity;
import com.lanvelia.zylm.ui.entity.Menu;
import com.lanvelia.zylm.ui.fragment.HomeFragment;
import com.lanvelia.zylm.ui.fragment.MineFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** The mine tab's menu grid and its conditions: the store entry for a shop, the agent entry above VIP level 1, real-name auth once. */
public class MineMenuTest extends TabsTestBase {
    /**
     * Set by each open() and used by entries() and the started-screen checks.
     */
    private MainActivity a;
    private MineFragment mine;

    private View open(String phone) {
        a = main(phone);
        mine = mineTab(a);
        return mine.requireView().findViewById(R.id.rv_other_menu);
    }

    /**
     * Reads the adapter's data rather than the laid-out rows, so entries off the screen count too.
     */
    private List<String> entries() {
        List<String> out = new ArrayList<>();
        for (Menu m : mine.getMenuAdapter().getData()) out.add(m.getMenuName());
        return out;
    }

    @Test
    public void eachEntryOpensItsScreen() {
        View grid = open("13800000001");
        // Each pair: an entry's label and the screen its tap must start.
        Object[][] routes = {{"收货地址", AddressActivity.class}, {"充值券", RechargeActivity.class}, {"实名认证", RealNameAuthActivity.class},
                {"捐款金额", DonationActivity.class}, {"VIP等级", VipActivity.class}, {"设置", SettingActivity.class}, {"团队信息", MyTeamActivity.class}};
        for (Object[] r : routes) {
            tapRow(grid, (String) r[0]);
            started(a, (Class<?>) r[1]);
        }
        tapRow(grid, "咨询客服"); // after the project config is fetched
        // The service phone from the project config is passed on as an extra.
        assertEquals("4008005678", started(a, CustomerServiceActivity.class).getStringExtra("servicePhone"));
    }

    @Test
    public void storeEntryOnlyForAShopAndAgentEntryOnlyAboveVipLevelOne() {
        open("13800000001"); // VIP (level 1), not a shop
        assertEquals(List.of("收货地址", "充值券", "实名认证", "捐款金额", "VIP等级", "咨询客服", "设置", "团队信息"), entries());

        View grid = open("13800000002"); // a shop, level 2, an approved agent
        // Ten entries: the agent and shop entries come in right after the donation entry, at
        // indexes 4 and 5.
        assertEquals(List.of("收货地址", "充值券", "实名认证", "捐款金额", "代理申请", "我的店铺", "VIP等级", "咨询客服", "设置", "团队信息"), entries());
        tab(a, R.id.rb_home, HomeFragment.class);
        tab(a, R.id.rb_mine, MineFragment.class); // reloaded: no entry twice
        // Switching tabs reloads the menu; the count stays 10, so a reload replaces the list
        // instead of adding to it.
        assertEquals(10, entries().size());
        tapRow(grid, "我的店铺");
        started(a, StorePageActivity.class);
        tapRow(grid, "代理申请");
        Intent result = started(a, AgencyResultActivity.class);
        // An approved application (status 2) opens the result screen with its status and area.
        assertEquals(2, result.getIntExtra("status", 0));
        assertEquals("广东省深圳市南山区", result.getStringExtra("areaName"));

        synchronized (store()) {
            // Level 2 alone brings the agent entry, at index 4, but not the shop entry.
            store().user("13800000001").vipLevel = 2;
        }
        open("13800000001");
        assertEquals("代理申请", entries().get(4));
        assertFalse(entries().contains("我的店铺"));
    }

    @Test
    public void agentEntryFollowsTheApplication() {
        View grid = open("13800000004"); // level 3, never applied
        tapRow(grid, "代理申请");
        started(a, AgencyActivity.class);

        // A refused application (status 3) for user id 4.
        Store.Agent refused = new Store.Agent();
        refused.userId = 4;
        refused.status = 3;
        refused.areaName = "广东省深圳市南山区";
        synchronized (store()) {
            store().agents.add(refused);
        }
        tapRow(grid, "代理申请");
        Intent result = started(a, AgencyResultActivity.class);
        assertEquals(3, result.getIntExtra("status", 0));
        // A refusal passes its status but no area name.
        assertNull(result.getStringExtra("areaName"));

        synchronized (store()) {
            // The store holds this same object, so changing it under the lock is enough; status 1
            // gives a toast and starts no screen.
            refused.status = 1; // under review
        }
        tapRow(grid, "代理申请");
        toastSays("代理申请已提交,正在等待审核");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void realNameAuthOnlyOnce() {
        synchronized (store()) {
            // With an ID number on file the entry only toasts and starts no screen.
            store().user("13800000001").cdCode = "110101199001011234";
        }
        tapRow(open("13800000001"), "实名认证");
        assertEquals("您已实名认证", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
