package com.lanvelia.zylm.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanvelia.zylm.AppTestBase;
import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;

/**
 * The way the wallet's screens are reached: a seeded user's token saved as a login does, MainActivity, its Mine tab
 * tapped, and then the tab's own views and menu grid.
 */
public abstract class MineTestBase extends AppTestBase {

    /** MainActivity of that user with the Mine tab shown and its data loaded. */
    protected MainActivity mine(String phone) {
        loginAs(phone);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_available_money)).getText().length() > 0
                && main.findViewById(R.id.tv_cash_out).hasOnClickListeners());
        settle();
        return main;
    }

    /** Lays the view tree out (Robolectric draws no frames by itself), so list rows exist. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** The row of list that shows text (laid out first). */
    protected static View row(RecyclerView list, String text) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (find(child, text) != null) return child;
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** The texts of the list's rows (its header too, not the load-more or empty row), one string per row (laid out first). */
    protected static java.util.List<String> rows(RecyclerView list) {
        layout(list.getRootView());
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int type = list.getChildViewHolder(list.getChildAt(i)).getItemViewType();
            if (type != BaseQuickAdapter.LOAD_MORE_VIEW && type != BaseQuickAdapter.EMPTY_VIEW) {
                out.add(String.join(" ", texts(list.getChildAt(i))));
            }
        }
        return out;
    }

    /** An order of shop goods saved to the user's default address and paid by balance: {"goodsId":n,...} pairs. */
    protected void buy(String phone, String payCode, int... goodsAndCounts) {
        StringBuilder goods = new StringBuilder();
        for (int i = 0; i < goodsAndCounts.length; i += 2) {
            goods.append(i == 0 ? "" : ",").append("{\"goodsId\":").append(goodsAndCounts[i])
                    .append(",\"goodsNumber\":").append(goodsAndCounts[i + 1]).append('}');
        }
        int address = store().addresses.stream().filter(a -> a.userId == store().user(phone).id && a.isDefault == 1).findFirst().get().id;
        JsonObject saved = api(phone, "POST", "order/app/order/save", "{\"addressId\":" + address + ",\"goods\":[" + goods + "],\"remark\":\"\"}");
        assertEquals(saved.toString(), 200, saved.get("code").getAsInt());
        if (payCode == null) return;
        JsonObject paid = api(phone, "POST", "order/app/order/pay",
                "{\"orders\":[\"" + saved.get("data").getAsString() + "\"],\"payCode\":\"" + payCode + "\"}");
        assertEquals(paid.toString(), 200, paid.get("code").getAsInt());
    }
}
