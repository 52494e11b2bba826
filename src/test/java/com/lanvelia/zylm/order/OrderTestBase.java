package com.lanvelia.zylm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvelia.zylm.AppTestBase;
import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.OrderManagerActivity;
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog;
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog;
import com.lanvelia.zylm.ui.dialog.SelectRefundReasonDialog;
import com.lanvelia.zylm.ui.fragment.OrderFragment;

import org.junit.Before;

import server.Store;

/** Helpers of the order, pay and refund tests: orders made through the server's own endpoints, and the order screens. */
abstract class OrderTestBase extends AppTestBase {
    static final String ME = "13800000001";

    /** Calls the replacement server as the app does, as ME, and answers the envelope's data. */
    JsonElement api(String method, String path, String json) {
        JsonObject env = api(ME, method, path, json);
        assertEquals(env.toString(), 200, env.get("code").getAsInt());
        return env.get("data");
    }

    Store.Order get(String number) {
        return store().orders.stream().filter(o -> o.number.equals(number)).findFirst().orElseThrow();
    }

    /** An unpaid order of n x goods at the default address (201). */
    Store.Order order(int goodsId, int n) {
        return get(api("POST", "order/app/order/save", "{\"addressId\":201,\"remark\":\"\",\"goods\":[{\"goodsId\":" + goodsId
                + ",\"goodsNumber\":" + n + "}]}").getAsString());
    }

    /** Paid by balance: the merchant ships it at once (status 3). */
    Store.Order pay(Store.Order o) {
        api("POST", "order/app/order/pay", "{\"payCode\":\"123456\",\"orders\":[\"" + o.number + "\"]}");
        return o;
    }

    Store.Order receive(Store.Order o) {
        api("POST", "order/app/" + (o.type == 2 ? "teamorder" : "order") + "/take/" + o.id, "{}");
        return o;
    }

    /** A group-buy order of the goods, paid (joining or forming a team) when asked. */
    Store.Order teamOrder(int goodsId, boolean paid) {
        Store.Order o = get(api("POST", "order/app/teamorder/save", "{\"addressId\":201,\"goodsId\":" + goodsId + ",\"goodsNumber\":1,\"remark\":\"\"}").getAsString());
        if (paid) api("POST", "order/app/teamorder/pay", "{\"orderNumber\":\"" + o.number + "\",\"payCode\":\"123456\"}");
        return o;
    }

    double balance() {
        return store().user(ME).balance;
    }

    @Before
    public void logIn() {
        loginAs(ME);
    }

    static MainActivity main() {
        return launch(MainActivity.class);
    }

    /** Mine's order shortcut (ll_all_order, ll_wait_pay, ll_wait_receive, ll_finished) opens the order screen. */
    static OrderManagerActivity orders(int shortcut) {
        MainActivity main = main();
        click(main, R.id.rb_mine);
        click(main, shortcut);
        return follow(main, OrderManagerActivity.class);
    }

    static OrderFragment page(OrderManagerActivity a) {
        return (OrderFragment) a.getOrderFragmentList().get(a.getBinding().viewpager.getCurrentItem());
    }

    /** The shown row of this order on the current tab (null if the tab doesn't list it). */
    static View row(OrderManagerActivity a, Store.Order o) {
        OrderFragment f = page(a);
        for (int i = 0; i < f.getOrderAdapter().getData().size(); i++) {
            if (f.getOrderAdapter().getData().get(i).number.equals(o.number)) return item(f.getBinding().rvOrder, i);
        }
        return null;
    }

    /** The item view at this adapter position, scrolled to and laid out. */
    static View item(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** In ChoosePayTypeDialog: ll_balance_pay or ll_aliPay. */
    static void choosePay(FragmentActivity a, int option) {
        ChoosePayTypeDialog d = dialog(a, ChoosePayTypeDialog.class);
        assertNotNull("no pay type dialog", d);
        click(window(d), option);
    }

    /**
     * The entry at this position of the SelectRefundReasonDialog that a picker opens: R.id.ll_reason (type 2: 商品质量问题,
     * 发错货/漏发, 商品与描述不符, 不想要了, 其他) or R.id.ll_type (type 1: 退货退款, 仅退款).
     */
    static void reason(FragmentActivity a, int picker, int position) {
        click(a, picker);
        item(window(dialog(a, SelectRefundReasonDialog.class)).findViewById(R.id.rv_refund_config), position).performClick();
        settle();
    }

    static void password(FragmentActivity a, String pwd) {
        PasswordInputDialog d = dialog(a, PasswordInputDialog.class);
        assertNotNull("no password dialog", d);
        ((TextView) window(d).findViewById(R.id.input_password)).setText(pwd);
        click(window(d), R.id.action_confirm);
    }
}
