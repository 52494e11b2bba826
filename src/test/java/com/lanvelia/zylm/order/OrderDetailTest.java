/*
 * These tests open OrderDetailActivity by clicking an order's row in the all-orders tab. They
 * check the status panel and bottom buttons the detail shows in each order state, and what each
 * button does to the order and the balance in the store. After a cancel or a confirmed receipt, a
 * normal order is reloaded in place, while a group order closes the detail. The prices come from
 * goods 3 at 89 with 8 freight: one costs 97 to pay, and two show 186 in goods.
 */
package com.lanvelia.zylm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.ConfirmOrderActivity;
import com.lanvelia.zylm.ui.activity.OrderDetailActivity;
import com.lanvelia.zylm.ui.activity.OrderManagerActivity;
import com.lanvelia.zylm.ui.activity.RefundApplyActivity;
import com.lanvelia.zylm.ui.activity.RefundDetailActivity;
import com.lanvelia.zylm.ui.activity.TransportActivity;

import org.junit.Test;

import java.util.List;

import server.Store;

/** OrderDetailActivity, for normal and group orders, reached from a row of the order list. */
public class OrderDetailTest extends OrderTestBase {

    static OrderDetailActivity detail(Store.Order o) {
        // The all-orders tab is used so that an order of any status has a row.
        OrderManagerActivity a = orders(R.id.ll_all_order);
        row(a, o).performClick();
        return follow(a, OrderDetailActivity.class);
    }

    /** The status panel (when shown) and the shown buttons. */
    static List<String> looks(Activity d) {
        // The status panel's texts, followed by the bottom bar's, in layout order.
        List<String> t = texts(d.findViewById(R.id.ll_status));
        t.addAll(texts(d.findViewById(R.id.ll_bottom)));
        return t;
    }

    @Test
    public void detailShowsStatusCountdownGoodsAddressAndSums() {
        Store.Order o = order(3, 2);
        OrderDetailActivity d = detail(o);
        // An unpaid order shows its status, the time it closes by itself, and the cancel and pay
        // buttons.
        assertEquals(List.of("等待买家付款", o.ptime + "自动关闭", "取消订单", "立即付款"), looks(d));
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(List.of("王小明", "13800000001", "广东省深圳市南山区科技园路1号",
                "优选旗舰店", "坚果礼盒 8袋装", "x2", "￥186.00", "￥8.00", "订单编号: " + o.number, "下单时间: " + o.createAt)));
    }

    @Test
    public void groupDetailShowsTheTeamFormingUntilItsEnd() {
        Store.Order o = teamOrder(102, true);
        OrderDetailActivity d = detail(o);
        // The end time of the order's team is read from the store; orElseThrow fails the test if
        // that team is missing.
        String end = store().teams.stream().filter(t -> t.id == o.teamId).findFirst().orElseThrow().endAt;
        assertEquals(List.of("正在拼团中", end + "自动关闭", "取消订单"), looks(d));
        // Group orders show no shop name.
        assertFalse(shown(d.getWindow().getDecorView(), R.id.tv_shop_name));
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(List.of("拼团 新鲜鸡蛋 30枚", "￥19.90")));
    }

    @Test
    public void payByBalanceFromTheDetail() {
        Store.Order o = order(3, 1);
        OrderDetailActivity d = detail(o);
        click(d, R.id.tv_pay_order);
        choosePay(d, R.id.ll_balance_pay);
        password(d, "123456");
        assertEquals("支付成功", toast());
        assertTrue(d.isFinishing());
        assertEquals(3, o.status);
        // 97 = 89 for the goods plus 8 freight.
        assertEquals(1000 - 97, balance(), 1e-9);
    }

    @Test
    public void alipayOfAGroupOrderLeavesItUnpaid() {
        Store.Order o = teamOrder(104, false);
        OrderDetailActivity d = detail(o);
        click(d, R.id.tv_pay_order);
        choosePay(d, R.id.ll_aliPay);
        waitFor(() -> "用户取消支付".equals(toast()));
        assertEquals(1, o.status);
        // The unpaid group order joins no team, so its teamId stays 0.
        assertEquals(0, o.teamId);
        assertEquals(1000, balance(), 1e-9);
    }

    @Test
    public void cancelReloadsANormalOrder() {
        Store.Order o = order(3, 1);
        OrderDetailActivity d = detail(o);
        click(d, R.id.tv_cancel_order);
        assertEquals("订单取消成功", toast());
        assertEquals(6, o.status);
        // After the cancel, the detail reloads in place and offers only buy-again.
        assertEquals(List.of("再次购买"), looks(d));
    }

    @Test
    public void cancelOfAGroupOrderWaitingForItsTeamGivesTheMoneyBackAndCloses() {
        Store.Order o = teamOrder(102, true);
        // The group order was paid with 19.9 from the balance when it was made.
        assertEquals(1000 - 19.9, balance(), 1e-9);
        OrderDetailActivity d = detail(o);
        click(d, R.id.tv_cancel_order);
        assertEquals("团购订单取消成功", toast());
        assertTrue(d.isFinishing());
        assertEquals(6, o.status);
        // Cancelling returns the 19.9, bringing the balance back to 1000.
        assertEquals(1000, balance(), 1e-9);
    }

    @Test
    public void confirmReceiptReloadsTheDetail() {
        Store.Order o = pay(order(3, 1));
        OrderDetailActivity d = detail(o);
        // A paid order at status 3 offers refund, logistics and confirm receipt.
        assertEquals(List.of("等待买家收货", "退货退款", "查看物流", "确认收货"), looks(d));
        click(d, R.id.tv_confirm_receive);
        assertEquals("确认收货成功", toast());
        assertEquals(4, o.status);
        assertEquals(List.of("查看物流", "再次购买"), looks(d));
    }

    @Test
    public void confirmReceiptOfAGroupOrderClosesTheDetail() {
        Store.Order o = teamOrder(101, true); // forms seeded team 501: shipped at once
        OrderDetailActivity d = detail(o);
        click(d, R.id.tv_confirm_receive);
        assertEquals("团购订单确认收货成功", toast());
        assertTrue(d.isFinishing());
        assertEquals(4, o.status);
    }

    @Test
    public void logisticsOfTheOrder() {
        Store.Order o = pay(order(3, 1));
        OrderDetailActivity d = detail(o);
        click(d, R.id.tv_transport_info);
        assertEquals(o.number, follow(d, TransportActivity.class).getIntent().getStringExtra("orderNumber"));
    }

    @Test
    public void refundIsAppliedFromTheDetailThenItsDetailOpens() {
        Store.Order o = pay(order(3, 1));
        OrderDetailActivity d = detail(o);
        click(d, R.id.tv_return_order);
        RefundApplyActivity apply = follow(d, RefundApplyActivity.class);
        // Asks to refund the full 97 paid, with reason item 3.
        type(apply, R.id.tv_refund_money, "97");
        reason(apply, R.id.ll_reason, 3);
        click(apply, R.id.tv_submit);
        assertEquals("提交成功", toast());
        // Index 0 relies on the store holding no earlier refund.
        Store.Refund f = store().refunds.get(0);
        assertEquals(o.id, f.orderId);
        assertEquals(97, f.backMoney, 1e-9);
        assertEquals("不想要了", f.cause);
        assertEquals("退款详情", text(d, R.id.tv_return_order)); // reloaded on the broadcast
        click(d, R.id.tv_return_order);
        follow(d, RefundDetailActivity.class);
    }

    @Test
    public void buyAgainOpensTheConfirmationAndClosesTheDetail() {
        // A received order of two of goods 3, so buy-again has goods to copy.
        Store.Order o = receive(pay(order(3, 2)));
        OrderDetailActivity d = detail(o);
        click(d, R.id.tv_buy_again);
        assertTrue(d.isFinishing());
        ConfirmOrderActivity c = follow(d, ConfirmOrderActivity.class);
        // Two of goods 3 show 186 in goods, as in the detail.
        assertTrue(texts(c.getWindow().getDecorView()).containsAll(List.of("坚果礼盒 8袋装", "x2", "￥186.00")));
    }
}
