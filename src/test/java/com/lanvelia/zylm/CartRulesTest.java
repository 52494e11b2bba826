package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.List;

/** The cart's rules: the quantity floor, the total of what is checked across shops, deleting several. */
public class CartRulesTest extends CartTestBase {

    @Test
    public void quantityDoesNotGoBelowOne() {
        open("13800000001");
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
        waitFor(() -> "3".equals(number("不锈钢保温杯")));
        assertEquals("￥246.00", total());
        tapIn("赣南脐橙 5斤装", R.id.iv_plus); // unchecked: not in the total
        waitFor(() -> "2".equals(number("赣南脐橙 5斤装")));
        assertEquals("￥246.00", total());
        tapIn("东北五常大米 10斤", R.id.ck_product);
        assertEquals("￥177.00", total());
    }

    @Test
    public void deletingAllInEditModeEmptiesOnlyThisUsersCart() {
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
