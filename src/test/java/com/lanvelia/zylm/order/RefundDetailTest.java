/*
 * Tests the refund detail screen of an order whose refund of 30 was posted straight to the server
 * by refunded. For an order with a refund, detail shows that the same tv_return_order button on
 * the to-receive row leads to RefundDetailActivity. The tests check what the screen shows before
 * the goods are sent back. They check that a courier and a tracking number complete the refund and
 * credit the balance. They also check the order of the form's checks.
 */
package com.lanvelia.zylm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.OrderManagerActivity;
import com.lanvelia.zylm.ui.activity.RefundDetailActivity;
import com.lanvelia.zylm.ui.dialog.ChooseExpressCompanyDialog;

import org.junit.Test;

import java.util.List;

import server.Store;

/** RefundDetailActivity from the row of an order whose refund the server approved at once. */
public class RefundDetailTest extends OrderTestBase {

    /** 2 x goods 9 (118.00), paid and shipped, with a refund of 30 applied. */
    Store.Order refunded() {
        Store.Order o = pay(order(9, 2));
        String img = NetworkService.BASE_URL + "img/proof-";
        // The url field lists two image URLs, each ended by ';'; the detail screen then shows 2
        // images.
        api("POST", "order/app/backorder", "{\"orderId\":\"" + o.id + "\",\"backMoney\":\"30\",\"cause\":\"商品与描述不符\",\"style\":\"退货退款\",\"url\":\""
                + img + "1.png;" + img + "2.png;\",\"remark\":\"\"}");
        return o;
    }

    static RefundDetailActivity detail(Store.Order o) {
        OrderManagerActivity a = orders(R.id.ll_wait_receive);
        row(a, o).findViewById(R.id.tv_return_order).performClick();
        return follow(a, RefundDetailActivity.class);
    }

    /**
     * Picks the courier at this position of ChooseExpressCompanyDialog, then settles so the chosen
     * name is shown.
     */
    static void courier(RefundDetailActivity d, int position) {
        click(d, R.id.ll_company);
        item(window(dialog(d, ChooseExpressCompanyDialog.class)).findViewById(R.id.rv_express_company), position).performClick();
        settle();
    }

    @Test
    public void showsTheAmountReasonAndImagesAndAsksForTheReturnCourier() {
        Store.Order o = refunded();
        RefundDetailActivity d = detail(o);
        View root = d.getWindow().getDecorView();
        // The amount is shown with two decimals (30 becomes ￥30.00), next to the order number, the
        // reason and the goods name.
        assertTrue(texts(root).containsAll(List.of("￥30.00", o.number, "商品与描述不符", "不锈钢保温杯")));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_post_img)).getAdapter().getItemCount());
        // Before the return is filled in, the courier form and its submit button are shown and the
        // progress section is hidden.
        assertTrue(shown(root, R.id.ll_fill_express) && shown(root, R.id.tv_fill_transport));
        assertFalse(shown(root, R.id.cl_detail));
    }

    @Test
    public void theReturnCourierCompletesTheRefundWhoseProgressThenShows() {
        Store.Order o = refunded();
        RefundDetailActivity d = detail(o);
        // Position 1 of the courier list is 中通快递.
        courier(d, 1);
        assertEquals("中通快递", text(d, R.id.tv_express_company));
        type(d, R.id.edit_refund_number, "ZTO7788");
        click(d, R.id.tv_fill_transport);
        assertEquals("填写成功", toast());
        Store.Refund f = store().refunds.get(0);
        assertEquals(List.of(4, "中通快递", "ZTO7788"), List.of(f.backStatus, f.backCompany, f.backNumber));
        // The user starts with 1000, pays 118 for the order and gets 30 back: 1000 - 118 + 30 =
        // 912.
        assertEquals(1000 - 118 + 30, balance(), 1e-9);

        // A fresh detail screen shows the progress steps, newest first.
        View again = detail(o).getWindow().getDecorView();
        assertTrue(shown(again, R.id.cl_detail));
        assertTrue(texts(again).containsAll(List.of("商家已收货，退款完成\n￥30.00已退回您的余额", "您已寄回商品\n中通快递：ZTO7788",
                "商家已同意退货\n请寄回商品并填写退货物流单号")));
    }

    @Test
    public void theCourierAndANonBlankNumberAreAsked() {
        Store.Order o = refunded();
        RefundDetailActivity d = detail(o);
        // A number alone is refused: the courier is checked first.
        type(d, R.id.edit_refund_number, "SF1");
        click(d, R.id.tv_fill_transport);
        assertEquals("请选择快递公司", toast());
        courier(d, 0);
        // A number of only spaces counts as blank.
        type(d, R.id.edit_refund_number, "   ");
        click(d, R.id.tv_fill_transport);
        assertEquals("请填写您的退货快递单号", toast());
        // Still 2: neither refused submit changed the refund.
        assertEquals(2, store().refunds.get(0).backStatus);
    }
}
