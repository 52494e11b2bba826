package com.lanvelia.zylm.goods;


import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvelia.zylm.AppTestBase;
import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.GroupBuyActivity;
import com.lanvelia.zylm.ui.activity.RecommendActivity;
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog;
import com.lanvelia.zylm.ui.fragment.GroupBuyGoodsFragment;
import com.lanvelia.zylm.ui.entity.User;

import org.robolectric.annotation.Config;

import server.Store;

/** The goods and group-buy tests' ways in: the home screen after a login, and taps on views found by their text. */
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so lists show their rows without scrolling
abstract class GoodsScreens extends AppTestBase {

    /** Logged in as this seeded user, the home tab loaded. */
    MainActivity home(String phone) {
        loginAs(phone);
        MainActivity main = launch(MainActivity.class);
        boolean hasPayCode = store().user(phone).payCode != null;
        waitFor(() -> find(main.getWindow().getDecorView(), "拼团专区") != null && User.getIsPayCode() == hasPayCode); // the user detail is in
        return main;
    }

    /** The home search: types the key and taps 搜索. */
    RecommendActivity search(MainActivity main, String key) {
        type(main, R.id.edit_input_search, key);
        click(main, R.id.tv_search);
        return follow(main, RecommendActivity.class);
    }

    /** The home menu's 拼团专区. */
    GroupBuyActivity groupBuy(MainActivity main) {
        clickText(main, "拼团专区");
        return follow(main, GroupBuyActivity.class);
    }

    /** The group-buy page shown (ViewPager2 tags its pages "f" + position). */
    static GroupBuyGoodsFragment page(GroupBuyActivity g) {
        settle();
        ViewPager2 pager = g.findViewById(R.id.viewpager);
        return (GroupBuyGoodsFragment) g.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    /** Types the pay password into the shown PasswordInputDialog and taps 确定. */
    static void payPassword(FragmentManager fm, String pwd) {
        settle();
        View root = window((PasswordInputDialog) fm.findFragmentByTag(PasswordInputDialog.class.getName()));
        ((TextView) root.findViewById(R.id.input_password)).setText(pwd);
        click(root, R.id.action_confirm);
    }

    /** Scrolls the list to its end, as a user's swipe does (which lets the adapter ask for the next page). */
    static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Adds goods to the catalogue (team = group-buy goods of that category). */
    void addGoods(int n, String name, boolean team, int classifyId) {
        synchronized (store()) {
            for (int i = 1; i <= n; i++) {
                Store.Goods g = new Store.Goods();
                g.id = (team ? 900 : 800) + i;
                g.shopId = 1;
                g.classifyId = classifyId;
                g.name = name + i;
                g.price = 10;
                g.sku = "标准";
                g.teamSize = 2;
                (team ? store().teamGoods : store().goods).add(g);
            }
        }
    }
}
