/*
 * Drives the cart tab of seeded users through the row buttons and checkboxes, then compares what
 * it shows with the cart rows read straight from the store. Each test opens the tab afresh, so the
 * third row added before each test is already in user 1's cart. Whenever a tap sends a request
 * whose answer reloads the list, the test waits on the shown number or text before it reads
 * anything.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;

import org.junit.Test;

import java.util.List;

/** The cart's rules: the quantity floor, the total of what is checked across shops, deleting several. */
public class CartRulesTest extends CartTestBase {

    @Test
    public void quantityDoesNotGoBelowOne() {
        open("13800000001");
        // Minus on a quantity of 1 only shows the toast, so row 301 stays at 1 on the server.
        tapIn("东北五常大米 10斤", R.id.iv_sub);
        assertEquals("不能再减少了哦", toast());
        assertEquals(1, serverRow(301).goodsNumber);
    }

    @Test
    public void totalIsOfTheCheckedItemsAcrossShopsAndFollowsTheirQuantity() {
        open("13800000001");
        tapIn("东北五常大米 10斤", R.id.ck_product);
        tapIn("不锈钢保温杯", R.id.ck_product);
        assertEquals("￥187.00", total()); // 69.00 + 2 x 59.00; 赣南脐橙 unchecked
        tapIn("不锈钢保温杯", R.id.iv_plus);
        // The shown number changes only once the answer arrives, so the total is read after it:
        // 69.00 + 3 x 59.00 = 246.00.
        waitFor(() -> "3".equals(number("不锈钢保温杯")));
        assertEquals("￥246.00", total());
        tapIn("赣南脐橙 5斤装", R.id.iv_plus); // unchecked: not in the total
        waitFor(() -> "2".equals(number("赣南脐橙 5斤装")));
        assertEquals("￥246.00", total());
        tapIn("东北五常大米 10斤", R.id.ck_product);
        // Unchecking the rice drops 69.00: 246.00 - 69.00 = 177.00, which is the cup alone at
        // three.
        assertEquals("￥177.00", total());
    }

    @Test
    public void totalIsRoundedToTheNearestCent() {
        addRow(310, 3, 4, 1); // 蓝牙无线耳机 129.00
        addRow(311, 3, 8, 2); // 洗衣凝珠 49.90, x3 below
        addRow(312, 3, 7, 2); // 纯棉毛巾 29.90
        // This is set in the store before the tab opens, so the first load already shows three.
        serverRow(311).goodsNumber = 3;
        open("13800000003");
        click(cart, R.id.check_all);
        assertEquals("￥308.60", total()); // the double sum is 308.59999999999997
    }

    @Test
    public void swipeDeleteLeavesTheOtherItemsAndShops() {
        open("13800000001"); // 优选旗舰店: 大米, 脐橙; 生活百货店: 保温杯
        click(cart, R.id.check_all);
        swipeDelete("赣南脐橙 5斤装"); // the shop's second item
        waitFor(() -> !texts(cart).contains("赣南脐橙 5斤装"));
        // Settling after the wait lets the reload that follows the delete finish before the list
        // is read.
        settle();
        assertEquals(List.of("优选旗舰店", "东北五常大米 10斤", "生活百货店", "不锈钢保温杯"), shops());
        assertEquals("￥0.00", total()); // the reloaded items are unchecked
        assertFalse(((CheckedTextView) cart.findViewById(R.id.check_all)).isChecked());
        swipeDelete("不锈钢保温杯"); // a shop's only item
        waitFor(() -> !texts(cart).contains("不锈钢保温杯"));
        settle();
        assertEquals(List.of("优选旗舰店", "东北五常大米 10斤"), shops());
        assertEquals(List.of(301), store().cart.stream().filter(c -> c.userId == 1).map(c -> c.id).toList());
    }

    @Test
    public void deletingAllInEditModeEmptiesOnlyThisUsersCart() {
        // Row 305 belongs to user 2, so it is the only row left once all of user 1's rows are
        // deleted.
        addRow(305, 2, 3, 1);
        open("13800000001");
        click(cart, R.id.tv_edit);
        click(cart, R.id.check_all);
        click(cart, R.id.tv_delete);
        toastSays("删除成功!");
        settle();
        assertEquals(List.of(305), store().cart.stream().map(c -> c.id).toList());
        assertEquals(View.GONE, cart.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(cart.findViewById(R.id.btn_add).isShown());
    }
}
