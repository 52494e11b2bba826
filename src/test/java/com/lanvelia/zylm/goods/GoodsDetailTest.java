/*
 * Drives ProductDetailActivity through the GoodsScreens steps. Each test logs in a seeded user,
 * reaches a product from the home screen or the goods list, acts on it, and checks the shown
 * texts, the toast, the next started activity or the store. The store is changed under its lock to
 * set up a case and read directly to check side effects. 13800000003 is the user without a pay
 * password.
 */
package com.lanvelia.zylm.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.ConfirmOrderActivity;
import com.lanvelia.zylm.ui.activity.PayPwdActivity;
import com.lanvelia.zylm.ui.activity.ProductDetailActivity;
import com.lanvelia.zylm.ui.activity.RecommendActivity;
import com.lanvelia.zylm.ui.entity.AddOrderGoodsBean;

import org.junit.Test;

import java.util.List;

/** ProductDetailActivity: the product, add to cart (not a POS goods), buy now behind the pay-password gate. */
public class GoodsDetailTest extends GoodsScreens {

    /** Taps a goods of the home's recommended goods. */
    private static ProductDetailActivity detail(MainActivity main, String name) {
        clickText(main, name);
        return follow(main, ProductDetailActivity.class);
    }

    @Test
    public void showsTheProductWithItsImagesPriceSkuFreightAndShop() {
        ProductDetailActivity d = detail(home("13800000001"), "VIP会员礼包");
        List<String> shown = texts(d.getWindow().getDecorView());
        // Prints the collected texts so a failing containsAll can be compared with what the screen
        // held.
        System.out.println("DETAIL " + shown);
        // containsAll checks only presence, not order or how often a text appears.
        assertTrue(shown.containsAll(List.of("VIPVIP会员礼包", "￥199.00", "礼包一份", "包邮", "优选旗舰店")));
        // Both the banner and the image list are expected to hold the product's two images.
        assertEquals(2, d.getBannerAdapter().getRealCount());
        assertEquals(2, d.getImageAdapter().getData().size());
    }

    @Test
    public void closesWhenTheProductCannotLoad() {
        RecommendActivity list = search(home("13800000001"), "咖啡");
        // The goods is removed under the store's lock after the list has loaded it, so the list
        // still shows it but the detail request no longer finds it.
        synchronized (store()) {
            store().goods.removeIf(g -> g.id == 11); // taken off the shelf meanwhile
        }
        clickText(list, "云南小粒咖啡豆");
        ProductDetailActivity d = follow(list, ProductDetailActivity.class);
        // The screen finishes itself instead of staying open without a product.
        assertTrue(d.isFinishing());
        assertEquals("商品不存在", toast());
    }

    @Test
    public void addToCartPutsTheGoodsInTheUsersCart() {
        ProductDetailActivity d = detail(home("13800000001"), "赣南脐橙 5斤装");
        click(d, R.id.btn_add_cart);
        assertEquals("添加购物车成功!", toast());
        // The store is checked, not only the toast: user 1 now has one of goods 1 in the cart.
        assertTrue(store().cart.stream().anyMatch(c -> c.userId == 1 && c.goodsId == 1 && c.goodsNumber == 1));
    }

    @Test
    public void posGoodsAreNotAddedToTheCart() {
        MainActivity main = home("13800000001");
        // The POS goods is reached through the POS menu's list, not through the home's recommended
        // goods.
        clickText(main, "POS专区");
        RecommendActivity list = follow(main, RecommendActivity.class);
        clickText(list, "智能POS收款机");
        ProductDetailActivity d = follow(list, ProductDetailActivity.class);
        click(d, R.id.btn_add_cart);
        assertEquals("POS商品不能加入购物车,请直接购买", toast());
        // No cart row of any user holds goods 5, the POS goods just tapped.
        assertFalse(store().cart.stream().anyMatch(c -> c.goodsId == 5));
    }

    @Test
    public void buyNowOpensTheOrderOfOne() {
        ProductDetailActivity d = detail(home("13800000001"), "赣南脐橙 5斤装");
        click(d, R.id.btn_buy_now);
        // Robolectric records the started intent; the confirm screen itself is not run.
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order's goods travel as a parcelable list under "add_goods_list": one entry, its id
        // as a string and a quantity of one.
        List<AddOrderGoodsBean> goods = next.getExtras().getParcelableArrayList("add_goods_list");
        assertEquals(1, goods.size());
        assertEquals("1", goods.get(0).goodsId);
        assertEquals(1, goods.get(0).goodsNumber);
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("isGroupBuy", true));
    }

    @Test
    public void buyNowWithoutAPayPasswordAsksToSetOne() {
        ProductDetailActivity d = detail(home("13800000003"), "赣南脐橙 5斤装");
        click(d, R.id.btn_buy_now);
        assertEquals("请先设置支付密码", toast());
        // The next started activity is the pay-password screen, not the order screen.
        assertEquals(PayPwdActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }
}
