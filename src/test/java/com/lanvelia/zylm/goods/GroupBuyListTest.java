/*
 * Drives GroupBuyActivity and the GroupBuyGoodsFragment that its ViewPager2 shows, which page
 * finds. Tests first add team goods, teams or users to the store under its lock. They then join,
 * page, pull to refresh or open the rules dialog. Joins go through the pay-password dialog held by
 * the fragment's child FragmentManager. Results are checked on the adapter data, the drawn texts,
 * toasts, the balance and the user's type 2 orders.
 */
package com.lanvelia.zylm.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.GroupBuyActivity;
import com.lanvelia.zylm.ui.activity.ProductDetailActivity;
import com.lanvelia.zylm.ui.dialog.GroupBuyRuleDialog;
import com.lanvelia.zylm.ui.fragment.GroupBuyGoodsFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import server.Store;

/** GroupBuyActivity and GroupBuyGoodsFragment: goods of a category, participants, joins, open a goods, rules. */
public class GroupBuyListTest extends GoodsScreens {

    /**
     * Returns the names of the page's loaded goods, in adapter order.
     */
    private static List<String> names(GroupBuyGoodsFragment f) {
        return f.getProductAdapter().getData().stream().map(p -> p.name).collect(Collectors.toList());
    }

    /**
     * Returns one user's orders of type 2, the orders a join creates in these tests.
     */
    private List<Store.Order> groupOrders(int userId) {
        return store().orders.stream().filter(o -> o.userId == userId && o.type == 2).collect(Collectors.toList());
    }

    @Test
    public void eachCategoryTabListsItsGroupBuyGoods() {
        GroupBuyActivity g = groupBuy(home("13800000001"));
        // The category tabs and the first page's goods with its price are checked as drawn text.
        assertTrue(texts(g.getWindow().getDecorView()).containsAll(List.of("水果生鲜", "日用百货", "拼团 阳光玫瑰葡萄 2斤", "￥29.90")));
        assertEquals(List.of("拼团 阳光玫瑰葡萄 2斤", "拼团 新鲜鸡蛋 30枚"), names(page(g)));
        // Tapping the second tab moves the pager, and page then returns the fragment now shown,
        // with that category's goods.
        clickText(g, "日用百货");
        assertEquals(List.of("拼团 抽纸 24包", "拼团 厨房收纳架"), names(page(g)));
    }

    @Test
    public void pagingEndsAtTheLastPageAndAPullReloads() throws Exception {
        // Eighteen team goods join category 1's two seeded ones, for 20 in all: a first page of 15
        // and a last page of 5.
        addGoods(18, "拼团测试", true, 1);
        GroupBuyGoodsFragment f = page(groupBuy(home("13800000001")));
        assertEquals(15, names(f).size());
        RecyclerView rv = f.getView().findViewById(R.id.rv_product);
        scrollToEnd(rv);
        waitFor(() -> names(f).size() == 20);
        assertEquals(LoadMoreStatus.End, f.getProductAdapter().getLoadMoreModule().getLoadMoreStatus());
        // Renaming the first team goods makes the reload visible, since the new name can only come
        // from a fresh fetch.
        synchronized (store()) {
            store().teamGoods.get(0).name = "拼团 阳光玫瑰葡萄 3斤";
        }
        SwipeRefreshLayout pull = f.getView().findViewById(R.id.refreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener"); // what the end of a pull gesture calls
        // The private listener is read by reflection and called directly, in place of a drag
        // gesture.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        waitFor(() -> names(f).get(0).equals("拼团 阳光玫瑰葡萄 3斤"));
        // The refresh starts over at page one, giving 15 items again rather than 20 or 35.
        assertEquals(15, names(f).size());
    }

    @Test
    public void theHeaderShowsUpToFiveAvatarsAndTheCount() {
        synchronized (store()) {
            // Team 599 on goods 102 has room for nine and ends far in the future, so it stays open
            // with the five new members.
            Store.Team t = new Store.Team();
            t.id = 599;
            t.goodsId = 102;
            t.size = 9;
            t.endAt = "2099-12-31 23:59:59";
            for (int i = 1; i <= 5; i++) {
                Store.User u = new Store.User();
                u.id = 90 + i;
                u.phone = "1390000000" + i;
                // The new users reuse the first seeded user's avatar URL, so each one has an
                // avatar to show.
                u.headUrl = store().users.get(0).headUrl;
                store().users.add(u);
                t.members.add(u.id);
            }
            store().teams.add(t);
            Store.Team full = new Store.Team(); // formed and shipped: its two are not counted
            full.id = 598;
            full.goodsId = 101;
            full.size = 2;
            // Members 1 and 2 fill its size of two.
            full.members.addAll(List.of(1, 2));
            store().teams.add(full);
        }
        GroupBuyGoodsFragment f = page(groupBuy(home("13800000001")));
        assertTrue(texts(f.getView()).contains("7人正在疯抢")); // the five and the seed's two open teams' one each
        // There are seven participants but only five avatars, because the header list stops at
        // five.
        assertEquals(5, ((RecyclerView) f.getView().findViewById(R.id.rv_head_img)).getAdapter().getItemCount());
    }

    @Test
    public void joiningTheCategoryPaysForEachOfItsGoods() {
        GroupBuyGoodsFragment f = page(groupBuy(home("13800000001")));
        // tv_groupBuy_current joins every goods of the shown category in one payment.
        click(f.getView(), R.id.tv_groupBuy_current);
        payPassword(f.getChildFragmentManager(), "123456");
        waitFor(() -> "参团成功".equals(toast()));
        // One order is placed per goods of the first category, 101 then 102, and each is put in a
        // team.
        assertEquals(List.of(101, 102), groupOrders(1).stream().map(o -> o.goods.get(0).goodsId).collect(Collectors.toList()));
        assertTrue(groupOrders(1).stream().allMatch(o -> o.teamId != 0));
        // The balance is 1000 less 29.90 and 19.90, which is 950.20.
        assertEquals(1000 - 29.9 - 19.9, store().user(1).balance, 0.001);
    }

    @Test
    public void joiningAllPaysForEveryGroupBuyGoods() {
        GroupBuyGoodsFragment f = page(groupBuy(home("13800000001")));
        // tv_groupBuy_all covers the group-buy goods of every category.
        click(f.getView(), R.id.tv_groupBuy_all);
        payPassword(f.getChildFragmentManager(), "123456");
        waitFor(() -> "参团成功".equals(toast()));
        assertEquals(4, groupOrders(1).size());
        // The expected balance is 1000 less 115.70 in all, which is 884.30.
        assertEquals(1000 - 29.9 - 19.9 - 25.9 - 35 - 5, store().user(1).balance, 0.001);
    }

    @Test
    public void anEmptyOrWrongPayPasswordJoinsNothing() {
        GroupBuyGoodsFragment f = page(groupBuy(home("13800000001")));
        click(f.getView(), R.id.tv_groupBuy_all);
        payPassword(f.getChildFragmentManager(), "");
        // The empty password's toast is asserted at once, with no wait; the same dialog then takes
        // a wrong password.
        assertEquals("请输入密码", toast());
        payPassword(f.getChildFragmentManager(), "654321");
        // The wrong password is rejected asynchronously, so the test waits for its toast.
        waitFor(() -> "支付密码错误".equals(toast()));
        assertTrue(groupOrders(1).isEmpty());
        // Neither attempt created an order or touched the balance.
        assertEquals(1000, store().user(1).balance, 0.001);
    }

    @Test
    public void withoutAPayPasswordTheJoinIsToldToSetOne() {
        GroupBuyActivity g = groupBuy(home("13800000003"));
        GroupBuyGoodsFragment f = page(g);
        click(f.getView(), R.id.tv_groupBuy_current);
        payPassword(f.getChildFragmentManager(), "123456");
        // Even with a password typed, the user who has none gets only the toast.
        assertEquals("请先设置支付密码", toast());
        // No activity is started from the group-buy screen, and user 3 has no orders.
        assertNull(shadowOf(g).getNextStartedActivity());
        assertTrue(groupOrders(3).isEmpty());
    }

    @Test
    public void tappingAGoodsOpensItsGroupBuyDetail() {
        GroupBuyActivity g = groupBuy(home("13800000001"));
        clickText(g, "拼团 新鲜鸡蛋 30枚");
        Intent next = shadowOf(g).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("goodsId"));
        // The default is false, so the extra must be present and true.
        assertTrue(next.getBooleanExtra("isGroupBuyGoods", false));
    }

    @Test
    public void theRulesShowTheConfiguredTextOrTheBuiltInOne() {
        GroupBuyActivity g = groupBuy(home("13800000001"));
        click(g, R.id.tv_rule);
        GroupBuyRuleDialog rules = dialog(g, GroupBuyRuleDialog.class);
        TextView content = rules.getDialog().findViewById(R.id.tv_content);
        // The dialog shows the store's configured "teamRules" text as it is.
        assertEquals(store().config.get("teamRules").getAsString(), content.getText().toString());
        click(window(rules), R.id.iv_close);
        // Closing removes the dialog, so it is no longer found.
        assertNull(dialog(g, GroupBuyRuleDialog.class));
        synchronized (store()) {
            // With teamRules empty, the dialog falls back to its built-in text, checked here by
            // its opening.
            store().config.addProperty("teamRules", "");
        }
        click(g, R.id.tv_rule);
        content = dialog(g, GroupBuyRuleDialog.class).getDialog().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("1.拼中者得产品"));
    }
}
