/*
 * Opens the group-buy goods 阳光玫瑰葡萄 from 拼团专区 and checks its detail's two actions. On this screen
 * btn_add_cart is 立即购买, which starts a group order. btn_buy_now is 立即拼团, which offers
 * ChoosePayTypeDialog. Balance joins then go through the pay-password dialog. Outcomes are read
 * from the toast and from the store's orders, balance and addresses of user 1, the one logged in
 * as 13800000001.
 */
package com.lanvelia.zylm.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.AddressActivity;
import com.lanvelia.zylm.ui.activity.ConfirmOrderActivity;
import com.lanvelia.zylm.ui.activity.GroupBuyActivity;
import com.lanvelia.zylm.ui.activity.ProductDetailActivity;
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog;
import com.lanvelia.zylm.ui.entity.AddOrderGoodsBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

import server.Store;

/** A group-buy goods' detail: "立即购买" orders it as a group order, "立即拼团" joins by balance or Alipay. */
public class GroupBuyJoinTest extends GoodsScreens {

    /** 拼团专区, then the goods 阳光玫瑰葡萄 (its team of two waits for one more). */
    private ProductDetailActivity grapes(String phone) {
        GroupBuyActivity g = groupBuy(home(phone));
        // The goods is tapped by its shown name on the first category's page.
        clickText(g, "拼团 阳光玫瑰葡萄 2斤");
        return follow(g, ProductDetailActivity.class);
    }

    /** Taps 立即拼团 and chooses a way to pay (R.id.ll_balance_pay or R.id.ll_aliPay). */
    private static void joinBy(ProductDetailActivity d, int payType) {
        click(d, R.id.btn_buy_now);
        // The pay type is tapped inside the dialog's own window, which is not part of the
        // activity's views.
        click(window(dialog(d, ChoosePayTypeDialog.class)), payType);
    }

    private List<Store.Order> groupOrders() {
        // Keeps only user 1's orders of type 2, so orders of other users or of other types are
        // left out.
        return store().orders.stream().filter(o -> o.userId == 1 && o.type == 2).collect(Collectors.toList());
    }

    @Test
    public void buyOpensTheOrderAsAGroupOrder() {
        ProductDetailActivity d = grapes("13800000001");
        List<String> shown = texts(d.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("拼团 阳光玫瑰葡萄 2斤", "￥29.90", "立即购买", "立即拼团")));
        // The shop name that an ordinary goods shows is absent from a group-buy goods.
        assertFalse(shown.contains("优选旗舰店"));
        // Here btn_add_cart carries 立即购买 and opens the order screen directly, with no pay dialog.
        click(d, R.id.btn_add_cart);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        List<AddOrderGoodsBean> goods = next.getExtras().getParcelableArrayList("add_goods_list");
        assertEquals("101", goods.get(0).goodsId);
        // The default is false, so this passes only if the extra is present and true.
        assertTrue(next.getBooleanExtra("isGroupBuy", false));
    }

    @Test
    public void joinByBalanceWithThePayPasswordCompletesTheTeam() {
        ProductDetailActivity d = grapes("13800000001");
        joinBy(d, R.id.ll_balance_pay);
        payPassword(d.getSupportFragmentManager(), "123456");
        // The join completes asynchronously, so the test waits for its toast.
        waitFor(() -> "拼团成功".equals(toast()));
        // The balance is 1000 less the price 29.90, which is 970.10; the 0.001 tolerance absorbs
        // double rounding.
        assertEquals(1000 - 29.9, store().user(1).balance, 0.001);
        Store.Order o = groupOrders().get(0);
        assertEquals(501, o.teamId); // the seeded team of 周老板, now full, so the order ships
        assertEquals(3, o.status);
    }

    @Test
    public void joinByAlipayLeavesTheOrderUnpaidWhenAlipayDoesNotPay() {
        ProductDetailActivity d = grapes("13800000001");
        joinBy(d, R.id.ll_aliPay);
        // The Alipay step ends with the cancel toast, so no payment is taken.
        waitFor(() -> "用户取消支付".equals(toast()));
        Store.Order o = groupOrders().get(0);
        // The order exists with status 1 and no team, and the balance stays at 1000.
        assertEquals(1, o.status);
        assertEquals(0, o.teamId);
        assertEquals(1000, store().user(1).balance, 0.001);
    }

    @Test
    public void joiningWithoutAnAddressOpensTheAddressList() {
        // All of user 1's addresses are removed under the lock before the screen opens.
        synchronized (store()) {
            store().addresses.removeIf(a -> a.userId == 1);
        }
        ProductDetailActivity d = grapes("13800000001");
        joinBy(d, R.id.ll_balance_pay);
        payPassword(d.getSupportFragmentManager(), "123456");
        // The address screen is started for a result only after the asynchronous steps, so the
        // test waits until one is recorded.
        waitFor(() -> shadowOf(d).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(next.intent.getBooleanExtra("fromOrder", false));
        assertEquals(10, next.requestCode);
        assertEquals("请先设置收货地址", toast());
        // No group order exists, because the join stopped at the missing address.
        assertTrue(groupOrders().isEmpty());
    }
}
