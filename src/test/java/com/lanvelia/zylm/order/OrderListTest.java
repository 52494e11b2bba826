/*
 * These tests cover the order list screen. OrderManagerActivity shows an OrderFragment page whose
 * adapter lists the orders of the selected tab, and the tests read the adapter's data or a row's
 * status and buttons. Orders are made in the store through OrderTestBase before the list is opened
 * on a tab. The list comes newest first and 15 at a time; the load-more footer fetches the rest,
 * and a pull or the refresh broadcast reloads the first page. Row actions move an order's status
 * in the store (1 unpaid, 3 to receive, 4 done, 6 cancelled), and the row leaves tabs it no longer
 * fits.
 */
package com.lanvelia.zylm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.ConfirmOrderActivity;
import com.lanvelia.zylm.ui.activity.OrderDetailActivity;
import com.lanvelia.zylm.ui.activity.OrderManagerActivity;
import com.lanvelia.zylm.ui.activity.PayPwdActivity;
import com.lanvelia.zylm.ui.activity.RefundApplyActivity;
import com.lanvelia.zylm.ui.activity.RefundDetailActivity;
import com.lanvelia.zylm.ui.activity.TransportActivity;
import com.lanvelia.zylm.ui.entity.AddOrderGoodsBean;
import com.lanvelia.zylm.ui.entity.OrderEntity;
import com.lanvelia.zylm.ui.fragment.OrderFragment;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import server.Store;

/** OrderManagerActivity, OrderFragment and OrderAdapter. */
public class OrderListTest extends OrderTestBase {

    static List<String> numbers(OrderManagerActivity a) {
        // The order numbers of the current page, in adapter order.
        return page(a).getOrderAdapter().getData().stream().map(e -> e.number).collect(Collectors.toList());
    }

    /** The row's status and its shown buttons, in layout order. */
    static List<String> looks(OrderManagerActivity a, Store.Order o) {
        View row = row(a, o);
        // The status text comes first, then the row's visible buttons.
        List<String> t = new ArrayList<>(List.of(text(row, R.id.tv_status)));
        t.addAll(texts(row.findViewById(R.id.ll_bottom)));
        return t;
    }

    static void tab(OrderManagerActivity a, int position) {
        // Selecting the tab and then settling lets the new page load before the test reads it.
        a.getBinding().tab.getTabAt(position).select();
        settle();
    }

    @Test
    public void mineOpensTheFourTabsOnTheOneItAsksForEachListingItsOrders() {
        // The orders are made unpaid, then shipped, then done, so the all tab lists them newest
        // first as done, shipped, unpaid, and each other tab holds one.
        Store.Order unpaid = order(1, 1), shipped = pay(order(2, 1)), done = receive(pay(order(4, 1)));
        List<List<String>> lists = List.of(List.of(done.number, shipped.number, unpaid.number), List.of(unpaid.number),
                List.of(shipped.number), List.of(done.number));
        int[] shortcuts = {R.id.ll_all_order, R.id.ll_wait_pay, R.id.ll_wait_receive, R.id.ll_finished};
        MainActivity main = main();
        click(main, R.id.rb_mine);
        for (int i = 0; i < 4; i++) {
            // Shortcut i on the mine tab must open the list with tab i selected and that tab's
            // orders.
            click(main, shortcuts[i]);
            OrderManagerActivity a = follow(main, OrderManagerActivity.class);
            TabLayout tabs = a.getBinding().tab;
            assertEquals(List.of("全部", "待付款", "待收货", "已完成"), List.of(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText(),
                    tabs.getTabAt(2).getText(), tabs.getTabAt(3).getText()).stream().map(String::valueOf).collect(Collectors.toList()));
            assertEquals(i, tabs.getSelectedTabPosition());
            assertEquals(lists.get(i), numbers(a));
        }
    }

    /** The frame that ends the spinner's move into place (its view animation ends in a drawn frame, which Robolectric doesn't draw). */
    static void endAnimation(SwipeRefreshLayout pull) {
        // Reflection failures become an AssertionError, so the test fails instead of going on with
        // a half-finished pull.
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < pull.getChildCount(); i++) {
                // Only ImageView children are ended, the spinner circle being the one that
                // animates into place.
                if (pull.getChildAt(i) instanceof ImageView) end.invoke(pull.getChildAt(i));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void listPagesBy15WithLoadMorePullAndTheRefreshBroadcast() {
        List<String> made = new ArrayList<>();
        // 16 unpaid orders over goods 1 to 4; inserting at 0 keeps the list newest first, matching
        // the screen.
        for (int i = 0; i < 16; i++) made.add(0, order(1 + i % 4, 1).number);
        OrderManagerActivity a = orders(R.id.ll_wait_pay);
        OrderFragment f = page(a);
        // The first page holds 15 of the 16.
        assertEquals(made.subList(0, 15), numbers(a));
        // Scrolling to position 15 binds the load-more footer, which fetches the 16th order.
        item(f.getBinding().rvOrder, 15); // the load-more footer comes into view
        settle();
        assertEquals(made, numbers(a));

        SwipeRefreshLayout pull = f.getBinding().refreshLayout;
        // A 17th order is made before the pull, so the refresh must show it first.
        made.add(0, order(8, 1).number); // pulled down at the top of the list
        // Scrolls back to the top, where a pull down can start.
        item(f.getBinding().rvOrder, 0);
        long t = SystemClock.uptimeMillis();
        // Touch y positions: down at 100, moves to 130, 400 and 900, then up at 900, an 800 px
        // drag.
        float[] ys = {100, 130, 400, 900, 900};
        for (int i = 0; i < ys.length; i++) {
            // The first event is a down, the last an up and the rest moves, each 20 ms apart.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 200, ys[i], 0));
        }
        assertTrue(pull.isRefreshing());
        endAnimation(pull);
        settle();
        // The refresh reloads the first page: the newest 15 of 17, with goods 8's order first.
        assertEquals(made.subList(0, 15), numbers(a));

        made.add(0, order(9, 1).number); // another screen asks the list to reload
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("refresh_orderList_or_orderDetail"));
        settle();
        // Now 18 orders exist; the reload again shows the newest 15.
        assertEquals(made.subList(0, 15), numbers(a));
    }

    @Test
    public void eachRowShowsTheButtonsOfItsStateAndType() {
        Store.Order unpaid = order(1, 1), shipped = pay(order(2, 1)), done = receive(pay(order(4, 1))), pos = pay(order(5, 1));
        // Group orders: 102 is paid and still waiting, 101 is paid and forms full team 501 so it
        // ships, and 104 is unpaid.
        Store.Order cancelled = order(3, 1), teamWaiting = teamOrder(102, true), teamShipped = teamOrder(101, true), teamCancelled = teamOrder(104, false);
        // These two PUT calls put the orders into the cancelled states the rows show below.
        api("PUT", "order/app/order/" + cancelled.id, "");
        api("PUT", "order/app/teamorder/" + teamCancelled.id, "");
        OrderManagerActivity a = orders(R.id.ll_all_order);
        assertEquals(List.of("待付款", "取消订单", "立即付款"), looks(a, unpaid));
        assertEquals(List.of("待收货", "退货退款", "查看物流", "确认收货"), looks(a, shipped));
        assertEquals(List.of("已完成", "查看物流", "再次购买"), looks(a, done));
        assertEquals(List.of("待收货", "查看物流", "确认收货"), looks(a, pos)); // no refund for POS goods
        assertEquals(List.of("已取消", "再次购买"), looks(a, cancelled));
        assertEquals(List.of("拼团中", "取消订单"), looks(a, teamWaiting));
        assertEquals(List.of("待收货", "查看物流", "确认收货"), looks(a, teamShipped)); // no refund for group orders
        assertEquals(List.of("已取消"), looks(a, teamCancelled));
    }

    @Test
    public void aRowOpensItsDetail() {
        Store.Order o = order(1, 2);
        OrderManagerActivity a = orders(R.id.ll_all_order);
        row(a, o).performClick();
        OrderDetailActivity d = follow(a, OrderDetailActivity.class);
        // The detail receives the order id as a string extra.
        assertEquals(String.valueOf(o.id), d.getIntent().getStringExtra("orderId"));
        assertEquals("订单编号: " + o.number, text(d, R.id.tv_order_number));
    }

    @Test
    public void cancelMovesTheOrderFromToPayToCancelled() {
        Store.Order o = order(1, 1);
        OrderManagerActivity a = orders(R.id.ll_wait_pay);
        row(a, o).findViewById(R.id.tv_cancel_order).performClick();
        settle();
        assertEquals("订单取消成功", toast());
        assertEquals(6, o.status);
        // The row leaves the to-pay tab; in the all tab the order shows its new status first.
        assertNull(row(a, o));
        tab(a, 0);
        assertEquals("已取消", looks(a, o).get(0));
    }

    @Test
    public void payByBalanceFromARow() {
        Store.Order o = order(2, 1);
        OrderManagerActivity a = orders(R.id.ll_wait_pay);
        row(a, o).findViewById(R.id.tv_pay_order).performClick();
        choosePay(a, R.id.ll_balance_pay);
        password(a, "123456");
        assertEquals("支付成功", toast());
        assertEquals(3, o.status);
        // One of goods 2 costs 69.
        assertEquals(1000 - 69, balance(), 1e-9);
        assertNull(row(a, o));
    }

    @Test
    public void payWithoutAPayPasswordOpensItsSetting() {
        Store.Order o = order(2, 1);
        synchronized (store()) {
            // With no pay password set, paying must stop before the pay dialog.
            store().user(ME).payCode = null;
        }
        OrderManagerActivity a = orders(R.id.ll_wait_pay);
        row(a, o).findViewById(R.id.tv_pay_order).performClick();
        assertEquals("请先设置支付密码", toast());
        // The pay password screen is started, and the order stays at status 1.
        assertEquals(PayPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, o.status);
    }

    @Test
    public void confirmReceiptMovesTheOrderFromToReceiveToDone() {
        Store.Order o = pay(order(2, 1));
        OrderManagerActivity a = orders(R.id.ll_wait_receive);
        row(a, o).findViewById(R.id.tv_confirm_receive).performClick();
        settle();
        assertEquals("确认收货成功", toast());
        assertEquals(4, o.status);
        assertNull(row(a, o));
        // Tab 3 is the finished tab, where the received order now appears.
        tab(a, 3);
        assertNotNull(row(a, o));
    }

    @Test
    public void logisticsShowTheCourierAndItsTrackingLog() {
        Store.Order o = pay(order(2, 1));
        OrderManagerActivity a = orders(R.id.ll_wait_receive);
        row(a, o).findViewById(R.id.tv_transport_info).performClick();
        TransportActivity t = follow(a, TransportActivity.class);
        List<String> shown = texts(t.getWindow().getDecorView());
        // The first two tracking entries must be on screen, so the order needs at least two log
        // entries.
        assertTrue(shown.toString(), shown.containsAll(List.of(o.courier + ":" + o.logNumber, "订单编号:" + o.number,
                o.logs.get(0).context, o.logs.get(1).context)));
    }

    @Test
    public void refundAppliesOnceThenShowsItsDetail() {
        Store.Order o = pay(order(2, 1));
        OrderManagerActivity a = orders(R.id.ll_wait_receive);
        row(a, o).findViewById(R.id.tv_return_order).performClick();
        RefundApplyActivity apply = follow(a, RefundApplyActivity.class);
        // The order reaches the refund form as a serialized OrderEntity with the same number.
        assertEquals(o.number, ((OrderEntity) apply.getIntent().getSerializableExtra("orderEntity")).number);

        // The refund is applied straight through the API instead of the form, then the broadcast
        // reloads the list.
        api("POST", "order/app/backorder", "{\"orderId\":\"" + o.id + "\",\"backMoney\":\"10\",\"cause\":\"不想要了\",\"style\":\"仅退款\",\"url\":\"\",\"remark\":\"\"}");
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("refresh_orderList_or_orderDetail"));
        settle();
        // The status gains the refund's label after a bar, and the refund button is relabelled to
        // open the refund's detail.
        assertEquals(List.of("待收货|已退货退款", "退款详情", "查看物流", "确认收货"), looks(a, o));
        row(a, o).findViewById(R.id.tv_return_order).performClick();
        follow(a, RefundDetailActivity.class);
    }

    @Test
    public void buyAgainOrdersTheSameGoods() {
        Store.Order o = receive(pay(order(9, 2)));
        OrderManagerActivity a = orders(R.id.ll_finished);
        row(a, o).findViewById(R.id.tv_buy_again).performClick();
        ConfirmOrderActivity c = follow(a, ConfirmOrderActivity.class);
        // The default passed is true, so this check fails unless the extra is present and false.
        assertFalse(c.getIntent().getBooleanExtra("isGroupBuy", true));
        ArrayList<AddOrderGoodsBean> goods = c.getIntent().getParcelableArrayListExtra("add_goods_list");
        assertEquals(1, goods.size());
        // Two of goods 9 at 59 each make 118.
        assertTrue(texts(c.getWindow().getDecorView()).containsAll(List.of("不锈钢保温杯", "x2", "￥118.00")));
    }
}
