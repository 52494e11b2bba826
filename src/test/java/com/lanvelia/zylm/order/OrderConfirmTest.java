/*
 * These tests run the checkout against the test server: from the cart tab to ConfirmOrderActivity,
 * then the pay dialog and the password step, reading the store afterwards for orders, cart and
 * balance. The seeded cart holds goods from two shops, so one submit makes two orders and one
 * balance payment pays both. A second route starts from the buy-again button of a received group
 * order. The expected totals work out to goods 2 at 69, goods 9 at 59 each and goods 3 at 89 plus
 * 8 freight.
 */
package com.lanvelia.zylm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.AddressActivity;
import com.lanvelia.zylm.ui.activity.ConfirmOrderActivity;
import com.lanvelia.zylm.ui.activity.OrderManagerActivity;
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog;

import org.junit.Test;

import java.util.List;

import server.Store;

/** ConfirmOrderActivity from the cart, and the pay rules. */
public class OrderConfirmTest extends OrderTestBase {

    /** Main, cart tab, check all, settle: the preview of the seeded cart (goods 2 x1 of shop 1, goods 9 x2 of shop 2). */
    ConfirmOrderActivity confirm() {
        // Check all selects both shops' lines before settling, so the confirmation covers the
        // whole cart.
        MainActivity main = main();
        click(main, R.id.rb_cart);
        click(main, R.id.check_all);
        click(main, R.id.tv_submit);
        return follow(main, ConfirmOrderActivity.class);
    }

    /** Submits with a remark: the order the server saved. */
    Store.Order submit(ConfirmOrderActivity c, String remark) {
        // The count is taken before submitting, so the new orders can be found by index.
        int before = store().orders.size();
        type(c, R.id.edit_remark, remark);
        click(c, R.id.tv_submit);
        assertEquals(before + 2, store().orders.size()); // one per shop
        // Returns the first of the two new orders.
        return store().orders.get(before);
    }

    @Test
    public void previewIsPricedByTheServerWithTheDefaultAddress() {
        // Adds one of goods 3 to shop 1. Goods then total 69 + 118 + 89 = 276, with 8 freight
        // makes 284 payable, and 1 + 2 + 1 = 4 items.
        api("POST", "goodsmanage/app/cart", "{\"goodsId\":3,\"shopId\":1,\"goodsNumber\":1}"); // freight 8
        List<String> t = texts(confirm().getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(List.of("王小明", "科技园路1号", "优选旗舰店", "东北五常大米 10斤", "坚果礼盒 8袋装",
                "生活百货店", "不锈钢保温杯", "x2", "￥276.00", "+￥8.00", "商家捐3.20元至公益", "共4件商品", "￥284.00")));
    }

    @Test
    public void anotherAddressIsChosenAndOrderedTo() {
        ConfirmOrderActivity c = confirm();
        click(c, R.id.cl_location);
        // Peeking leaves the start request in place, so follow can still open the picker.
        Intent asked = shadowOf(c).peekNextStartedActivityForResult().intent;
        assertTrue(asked.getBooleanExtra("fromOrder", false));
        AddressActivity picker = follow(c, AddressActivity.class);
        // Picks the second address row; the picker sets its result from that row.
        item(picker.getBinding().rvAddress, 1).performClick();
        // Hands the picker's result code and data back to the confirmation screen.
        shadowOf(c).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("文三路2号", text(c, R.id.tv_address));
        // The saved order carries the full form of the chosen address: province, city and district
        // before the street.
        assertEquals("浙江省杭州市西湖区文三路2号", submit(c, "").address);
    }

    @Test
    public void submitSavesOneOrderPerShopWithTheRemarkThenAsksHowToPay() {
        ConfirmOrderActivity c = confirm();
        Store.Order o = submit(c, "请尽快发货");
        // Index 1 is the second shop's order, showing that the remark was copied to both orders.
        assertEquals("请尽快发货", store().orders.get(1).remark);
        // Status 1 is an order submitted but not yet paid.
        assertEquals(1, o.status);
        assertEquals("订单提交成功", toast());
        // Submitting empties user 1's cart.
        assertTrue(store().cart.stream().noneMatch(x -> x.userId == 1));
        assertTrue(dialog(c, ChoosePayTypeDialog.class).isVisible());
    }

    @Test
    public void withoutAnAddressSubmitIsRefused() {
        synchronized (store()) {
            // User 1's addresses are removed before the confirmation opens, so the preview finds
            // none.
            store().addresses.removeIf(a -> a.userId == 1);
        }
        ConfirmOrderActivity c = confirm();
        assertTrue(shown(c.getWindow().getDecorView(), R.id.cl_address_empty));
        click(c, R.id.tv_submit);
        assertEquals("请先选择收货地址", toast());
        // No order was made, which relies on the store starting with no orders.
        assertTrue(store().orders.isEmpty());
    }

    @Test
    public void payingByBalanceAfterThePasswordMovesTheMoney() {
        ConfirmOrderActivity c = confirm();
        submit(c, "");
        choosePay(c, R.id.ll_balance_pay);
        password(c, "123456");
        assertEquals("支付成功", toast());
        assertTrue(c.isFinishing());
        // 187 = 69 + 118 for the two orders. Every order in the store must end at status 3 with
        // payMoney equal to allPrice.
        assertEquals(1000 - 187, balance(), 1e-9);
        assertTrue(store().orders.stream().allMatch(o -> o.status == 3 && o.payMoney == o.allPrice));
    }

    @Test
    public void wrongPasswordLeavesTheOrderUnpaidAndTheBalanceWhole() {
        ConfirmOrderActivity c = confirm();
        Store.Order o = submit(c, "");
        choosePay(c, R.id.ll_balance_pay);
        password(c, "654321");
        assertEquals("支付密码错误", toast());
        assertFalse(c.isFinishing());
        assertEquals(1, o.status);
        // The seeded balance of 1000 is untouched.
        assertEquals(1000, balance(), 1e-9);
    }

    @Test
    public void tooSmallBalanceIsRefused() {
        synchronized (store()) {
            // A balance of 100 is below the 187 that the two orders need together.
            store().user(ME).balance = 100;
        }
        ConfirmOrderActivity c = confirm();
        Store.Order o = submit(c, "");
        choosePay(c, R.id.ll_balance_pay);
        password(c, "123456");
        assertEquals("余额不足", toast());
        assertEquals(1, o.status);
        assertEquals(100, balance(), 1e-9);
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() {
        ConfirmOrderActivity c = confirm();
        Store.Order o = submit(c, "");
        choosePay(c, R.id.ll_aliPay);
        waitFor(() -> "用户取消支付".equals(toast()));
        assertFalse(c.isFinishing());
        assertEquals(1, o.status);
        assertEquals(1000, balance(), 1e-9);
    }

    @Test
    public void closingThePayDialogWithoutAChoiceClosesThePage() {
        ConfirmOrderActivity c = confirm();
        Store.Order o = submit(c, "");
        // Closing the pay dialog without a choice finishes the page but leaves the order unpaid.
        click(window(dialog(c, ChoosePayTypeDialog.class)), R.id.iv_close);
        assertTrue(c.isFinishing());
        assertEquals(1, o.status);
    }

    /** A received group order (it formed seeded team 501) bought again from the finished tab. */
    ConfirmOrderActivity groupBuyAgain(boolean addressesDropped) {
        // Creates a paid group order through the base class's teamOrder helper, then moves it to
        // received, so it appears in the finished tab.
        Store.Order team = receive(teamOrder(101, true));
        if (addressesDropped) {
            synchronized (store()) {
                // The addresses are dropped after the first order exists and before buy-again
                // opens the confirmation.
                store().addresses.removeIf(a -> a.userId == 1);
            }
        }
        OrderManagerActivity orders = orders(R.id.ll_finished);
        row(orders, team).findViewById(R.id.tv_buy_again).performClick();
        ConfirmOrderActivity c = follow(orders, ConfirmOrderActivity.class);
        // Buying a group order again marks the confirmation as a group buy.
        assertTrue(c.getIntent().getBooleanExtra("isGroupBuy", false));
        return c;
    }

    @Test
    public void aGroupOrderIsPricedSubmittedAndPaidAfterThePassword() {
        ConfirmOrderActivity c = groupBuyAgain(false);
        assertTrue(texts(c.getWindow().getDecorView()).containsAll(List.of("科技园路1号", "拼团 阳光玫瑰葡萄 2斤", "共1件商品", "￥29.90")));
        type(c, R.id.edit_remark, "周末送");
        click(c, R.id.tv_submit);
        assertEquals("团购订单提交成功", toast());
        // Index 1, because index 0 holds the group order made in groupBuyAgain.
        Store.Order o = store().orders.get(1);
        // Type 2 marks the saved order as a group order.
        assertEquals(List.of(2, "周末送"), List.of(o.type, o.remark));
        choosePay(c, R.id.ll_balance_pay);
        password(c, "123456");
        assertEquals("支付成功", toast());
        assertTrue(o.teamId != 0); // paid: waiting in a new team, team 501 being full
        // Two group payments of 29.9: the one made in groupBuyAgain and this one.
        assertEquals(1000 - 2 * 29.9, balance(), 1e-9);
    }

    @Test
    public void groupBuyAgainWithoutAnAddressOpensTheAddressPicker() {
        ConfirmOrderActivity c = groupBuyAgain(true);
        // With no address, the confirmation starts the address picker for a result by itself.
        Intent asked = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), asked.getComponent().getClassName());
        assertTrue(shown(c.getWindow().getDecorView(), R.id.cl_address_empty));
        assertNull(c.getDefaultAddress());
    }
}
