package com.lanvelia.zylm;

import android.view.View;
import android.widget.TextView;

import com.lanvelia.zylm.ui.fragment.ShoppingCartFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;

import java.util.List;

import server.Store;

/**
 * The cart tab as its tests open it. User 13800000001's cart: 优选旗舰店 东北五常大米 69.00 x1 and 赣南脐橙 39.90 x1
 * (added here), 生活百货店 不锈钢保温杯 59.00 x2.
 */
public abstract class CartTestBase extends TabsTestBase {
    @Before
    public void thirdRow() {
        addRow(303, 1, 1, 1);
    }

    protected MainActivity a;
    protected View cart;

    /** Adds a row to a user's cart on the server. */
    protected void addRow(int id, int userId, int goodsId, int shopId) {
        synchronized (store()) {
            Store.Cart c = new Store.Cart();
            c.id = id;
            c.userId = userId;
            c.goodsId = goodsId;
            c.shopId = shopId;
            c.goodsNumber = 1;
            store().cart.add(c);
        }
    }

    /** The cart tab of this user. */
    protected View open(String phone) {
        a = main(phone);
        cart = tab(a, R.id.rb_cart, ShoppingCartFragment.class).requireView();
        return cart;
    }

    protected void tapIn(String product, int id) {
        click(rowOf(cart, product), id);
    }

    /** Taps a cart item (the list's item view, inside the swipe layout that wraps it). */
    protected void tapItem(String product) {
        View v = withText(cart, product);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /** Swipes a cart item to the left and taps the 刪除 that it uncovers. */
    protected void swipeDelete(String product) {
        View row = rowOf(cart, product);
        SwipeRecyclerView shop = (SwipeRecyclerView) row.getParent();
        shop.smoothOpenRightMenu(shop.getChildAdapterPosition(row));
        settle();
        tap((View) withText(row, "刪除").getParent());
    }

    /** The shop names and goods names the cart shows, in order. */
    protected List<String> shops() {
        return texts(cart).stream().filter(t -> t.endsWith("店") || t.contains("大米") || t.contains("脐橙") || t.contains("保温杯")).toList();
    }

    protected String number(String product) {
        return ((TextView) rowOf(cart, product).findViewById(R.id.tv_number)).getText().toString();
    }

    protected String total() {
        return ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString();
    }

    protected Store.Cart serverRow(int id) {
        return store().cart.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

}
