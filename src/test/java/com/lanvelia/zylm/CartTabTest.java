/*
 * Checks the cart tab as a user sees it: rows grouped under their shops, the total of the checked
 * items, the quantity buttons, deleting in edit mode or by swipe, and the screens the tab starts.
 * Taps go through the row helpers of the cart base class. Assertions read the views, the intents
 * the screen started, or the store's cart rows, which stand for what the server holds. Where a
 * test expects nothing to start, it checks that the next started activity is null right after the
 * tap.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lanvelia.zylm.ui.activity.ConfirmOrderActivity;
import com.lanvelia.zylm.ui.activity.PayPwdActivity;
import com.lanvelia.zylm.ui.activity.ProductDetailActivity;
import com.lanvelia.zylm.ui.activity.RecommendActivity;
import com.lanvelia.zylm.ui.entity.AddOrderGoodsBean;
import com.lanvelia.zylm.ui.fragment.ShoppingCartFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;


/** The cart tab. */
public class CartTabTest extends CartTestBase {
    @Test
    public void cartIsGroupedByShop() {
        open("13800000001");
        // Each shop's name comes before its goods; shops() keeps only shop and goods names, so
        // prices and counts play no part in this order.
        assertEquals(List.of("优选旗舰店", "东北五常大米 10斤", "赣南脐橙 5斤装", "生活百货店", "不锈钢保温杯"), shops());
        assertEquals("2", number("不锈钢保温杯"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void checkingAnItemAShopOrAllGivesTheirTotal() {
        open("13800000001");
        assertEquals("￥0.00", total());
        tapIn("东北五常大米 10斤", R.id.ck_product);
        assertEquals("￥69.00", total());
        // The shop checkbox checks the cup row under it, adding 2 x 59.00 to 69.00 for 187.00. The
        // orange is still unchecked, so check all stays off.
        click(rowOf(cart, "生活百货店"), R.id.ck_shop);
        assertEquals("￥187.00", total());
        assertTrue(((CheckedTextView) rowOf(rowOf(cart, "生活百货店"), "不锈钢保温杯").findViewById(R.id.ck_product)).isChecked());
        assertFalse(((CheckedTextView) cart.findViewById(R.id.check_all)).isChecked());

        // All three items are now checked: 69.00 + 39.90 + 2 x 59.00 = 226.90.
        click(cart, R.id.check_all);
        assertEquals("￥226.90", total());
        assertTrue(((CheckedTextView) cart.findViewById(R.id.check_all)).isChecked());
        // ll_check_all is the layout around the box, and a tap on it toggles every item off again,
        // back to 0.00.
        click(cart, R.id.ll_check_all);
        assertEquals("￥0.00", total());
    }

    @Test
    public void plusAndMinusChangeTheQuantityOnTheServer() {
        open("13800000001");
        tapIn("东北五常大米 10斤", R.id.iv_plus);
        waitFor(() -> "2".equals(number("东北五常大米 10斤")));
        // This is read from the store after the shown number changed, which happens only once the
        // answer is back.
        assertEquals(2, serverRow(301).goodsNumber);
        tapIn("东北五常大米 10斤", R.id.iv_sub);
        waitFor(() -> "1".equals(number("东北五常大米 10斤")));
        assertEquals(1, serverRow(301).goodsNumber);
    }

    @Test
    public void deletesSeveralInEditModeAndOneBySwipe() {
        open("13800000001");
        click(cart, R.id.check_all); // normal mode: all checked, then edit mode
        click(cart, R.id.tv_edit);
        assertEquals("完成", ((TextView) cart.findViewById(R.id.tv_edit)).getText().toString());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_delete).getVisibility());
        tapIn("东北五常大米 10斤", R.id.ck_product);
        tapIn("不锈钢保温杯", R.id.ck_product);
        // Only rows 301 and 302 go while 303 stays, so the check of all made in normal mode does
        // not carry into edit mode's selection.
        click(cart, R.id.tv_delete);
        toastSays("删除成功!");
        assertEquals("编辑", ((TextView) cart.findViewById(R.id.tv_edit)).getText().toString());
        assertEquals(View.GONE, cart.findViewById(R.id.tv_delete).getVisibility());
        settle();
        assertFalse(((CheckedTextView) cart.findViewById(R.id.check_all)).isChecked()); // the reloaded items are unchecked
        assertNull(serverRow(301));
        assertNull(serverRow(302));
        // Only user 1's rows are counted; other users' rows in the store are left out.
        assertEquals(List.of(303), store().cart.stream().filter(c -> c.userId == 1).map(c -> c.id).toList());

        swipeDelete("赣南脐橙 5斤装");
        waitFor(() -> !texts(cart).contains("赣南脐橙 5斤装"));
        assertNull(serverRow(303));
    }

    @Test
    public void checkoutOpensConfirmOrderWithTheCheckedGoods() {
        open("13800000001");
        tapIn("东北五常大米 10斤", R.id.ck_product);
        tapIn("不锈钢保温杯", R.id.ck_product);
        click(cart, R.id.tv_submit);
        Intent order = started(a, ConfirmOrderActivity.class);
        assertFalse(order.getBooleanExtra("isGroupBuy", true));
        List<String> goods = new ArrayList<>();
        for (AddOrderGoodsBean g : order.<AddOrderGoodsBean>getParcelableArrayListExtra("add_goods_list")) goods.add(g.goodsId + "x" + g.goodsNumber);
        // Each entry is goodsId x goodsNumber in the cart's order: the rice is goods 2 at 1 and
        // the cup is goods 9 at 2. The unchecked orange is absent.
        assertEquals(List.of("2x1", "9x2"), goods);
        assertTrue(texts(launch(ConfirmOrderActivity.class, order).getWindow().getDecorView()).contains("不锈钢保温杯"));
    }

    @Test
    public void checkoutNeedsACheckedItemAndAPayPassword() {
        // User 3's cart is otherwise empty; this row gives check all something to check.
        addRow(304, 3, 7, 2);
        open("13800000003"); // no pay password
        // Nothing is checked, so submit starts no screen.
        click(cart, R.id.tv_submit);
        assertNull(shadowOf(a).getNextStartedActivity());
        click(cart, R.id.check_all);
        click(cart, R.id.tv_submit);
        assertEquals("请先设置支付密码", toast());
        started(a, PayPwdActivity.class);
    }

    @Test
    public void emptyCartLeadsToRecommendAndAnItemToItsDetail() {
        open("13800000001");
        tapItem("不锈钢保温杯");
        // A tap on the item view opens its detail with the goods id passed as a string.
        assertEquals("9", started(a, ProductDetailActivity.class).getStringExtra("goodsId"));

        // Opening a second user's tab builds a new main screen, and the field a then refers to it,
        // so the next started check reads that screen.
        View empty = open("13800000003");
        assertEquals(View.GONE, empty.findViewById(R.id.ll_bottom).getVisibility());
        click(empty, R.id.btn_add);
        assertTrue(started(a, RecommendActivity.class).getBooleanExtra("isRecommend", false));
    }
}
