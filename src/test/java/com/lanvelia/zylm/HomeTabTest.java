/*
 * Exercises the home tab of a logged-in user against the in-process server: search, the message
 * icon, the menu grid, the carousel and top ads, the feed rows and the ways the feed reloads. The
 * tests tap views and check the intent each tap starts. Some first change the store under its lock
 * and expect the change to appear after a reload. pull imitates a finger drag on the
 * SwipeRefreshLayout, and itemTypes reads the adapter's data to check which feed sections are
 * present and in what order.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;
import com.lanvelia.zylm.ui.activity.CiShanActivity;
import com.lanvelia.zylm.ui.activity.ElectricityChargeActivity;
import com.lanvelia.zylm.ui.activity.GroupBuyActivity;
import com.lanvelia.zylm.ui.activity.InvitedInActivity;
import com.lanvelia.zylm.ui.activity.MessageCenterActivity;
import com.lanvelia.zylm.ui.activity.NewsActivity;
import com.lanvelia.zylm.ui.activity.NewsDetailActivity;
import com.lanvelia.zylm.ui.activity.PhoneRechargeActivity;
import com.lanvelia.zylm.ui.activity.ProductDetailActivity;
import com.lanvelia.zylm.ui.activity.RecommendActivity;
import com.lanvelia.zylm.ui.activity.RefuelRechargeActivity;
import com.lanvelia.zylm.ui.entity.MyMultiItemEntity;
import com.lanvelia.zylm.ui.entity.User;
import com.lanvelia.zylm.ui.fragment.HomeFragment;
import com.lanvelia.zylm.ui.fragment.ShoppingCartFragment;
import com.lanvelia.zylm.ui.web.WebViewActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The home tab: search, message centre, menu grid, carousel and top ads, the feed, reloads. */
public class HomeTabTest extends TabsTestBase {
    /**
     * This is the prefix of the ad links these tests expect; each ad's id is appended to it.
     */
    private static final String AD = "http://h5.mall.example/views/activity.html?id=";

    private MainActivity a;
    private HomeFragment home;

    private View open(String phone) {
        a = main(phone);
        // The fragment is looked up by a tag equal to its class name.
        home = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        return home.requireView();
    }

    private void loaded() {
        homeLoaded(a);
    }

    @Test
    public void searchRefusesBlankTextAndOpensRecommendWithTheKey() {
        View v = open("13800000001");
        // Text of only spaces counts as blank, so the search tap must start nothing.
        type(a, R.id.edit_input_search, "   ");
        click(v, R.id.tv_search);
        assertNull(shadowOf(a).getNextStartedActivity());

        // The spaces around the word are trimmed before the key goes into the intent, so the extra
        // holds just 大米.
        type(a, R.id.edit_input_search, " 大米 ");
        click(v, R.id.tv_search);
        Intent search = started(a, RecommendActivity.class);
        assertEquals("大米", search.getStringExtra("search_key"));
        // The recommend screen, launched from that intent, lists the rice but not the orange, so
        // the key filters the goods.
        List<String> found = texts(launch(RecommendActivity.class, search).getWindow().getDecorView());
        assertTrue(found.contains("东北五常大米 10斤"));
        assertFalse(found.contains("赣南脐橙 5斤装"));
    }

    @Test
    public void messageIconOpensTheMessageCentre() {
        click(open("13800000001"), R.id.iv_msg_icon);
        // follow waits for the start and then launches the screen, whose list comes from the
        // server's messages.
        MessageCenterActivity m = follow(a, MessageCenterActivity.class);
        assertTrue(texts(m.getWindow().getDecorView()).contains("您的账户已开通余额支付，请妥善保管支付密码"));
    }

    @Test
    public void menuGridOpensEachEntrysScreenAndWebLinksOnlyWhenHttp() {
        // The store is edited under its lock, like every other store write in these tests, before
        // the tab opens, so the grid's first load already holds the new entry.
        synchronized (store()) {
            store().homeMenus.add(JsonParser.parseString("{\"id\":9,\"type\":2,\"name\":\"活动中心\",\"iconUrl\":\"/img/menu-x.png\","
                    + "\"interiorType\":4,\"url\":\"views/act.html\"}").getAsJsonObject());
        }
        View v = open("13800000001");
        // Each grid name is paired with the activity its tap must start.
        Object[][] routes = {{"话费充值", PhoneRechargeActivity.class}, {"加油充值", RefuelRechargeActivity.class},
                {"慈善公益", CiShanActivity.class}, {"商家入驻", InvitedInActivity.class}, {"电费缴纳", ElectricityChargeActivity.class}};
        for (Object[] r : routes) {
            tapRow(v, (String) r[0]);
            started(a, (Class<?>) r[1]);
        }
        // POS专区 opens the recommend screen with isPos set to 1; 0 is only the default read back
        // when the extra is missing.
        tapRow(v, "POS专区");
        assertEquals(1, started(a, RecommendActivity.class).getIntExtra("isPos", 0));
        // This entry's url is an http link, and the tap passes it on with the entry's name as the
        // page title.
        tapRow(v, "积分商城");
        Intent web = started(a, WebViewActivity.class);
        assertEquals("http://h5.mall.example/views/points.html", web.getStringExtra("web_link_address"));
        assertEquals("积分商城", web.getStringExtra("web_title"));
        tapRow(v, "活动中心"); // not an http(s) link
        assertNull(shadowOf(a).getNextStartedActivity());

        // This screen may be started from a request's answer, hence follow. The group screen then
        // lists a category the server sends.
        tapRow(v, "拼团专区");
        GroupBuyActivity group = follow(a, GroupBuyActivity.class);
        assertTrue(texts(group.getWindow().getDecorView()).contains("水果生鲜"));
    }

    @Test
    public void carouselAndTopAdsComeFromTheServer() {
        View v = open("13800000001");
        Banner<?, ?> banner = v.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(3, banner.getRealCount());
        // ViewPager2's only child is its RecyclerView, so the current page's view is that list's
        // row at the current item.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        tap(row(pages, banner.getViewPager2().getCurrentItem()));
        // The page shown first links to ad 701.
        assertEquals(AD + "701", started(a, WebViewActivity.class).getStringExtra("web_link_address"));

        // With the SDK flag not saved, the block of top ads shows and the banner ad slot is gone.
        assertEquals(View.VISIBLE, v.findViewById(R.id.cl_top_ad).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.fl_banner_ad).getVisibility());
        int[] ids = {R.id.iv_left_ad, R.id.iv_right_ad1, R.id.iv_right_ad2};
        for (int i = 0; i < 3; i++) {
            // The three top ads link to ids 704, 705 and 706, in the order of ids.
            click(v, ids[i]);
            assertEquals(AD + (704 + i), started(a, WebViewActivity.class).getStringExtra("web_link_address"));
        }
    }

    @Test
    public void withTheAdSdkOnTheStandInShowsNoAdAndTheSlotsCollapse() {
        User.saveIsOpenAdSDK(true); // what the splash saves when the config's isNews is "0"
        View v = open("13800000001");
        assertEquals(View.GONE, v.findViewById(R.id.fl_banner_ad).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.cl_top_ad).getVisibility());
        RecyclerView rv = v.findViewById(R.id.rv_home);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) row(rv, i); // every row shown once, as a scroll would
        // Types 5 and 6, the two ad rows of the full feed below, are gone, leaving the goods,
        // sections and news rows.
        assertEquals(List.of(1, 100, 9), itemTypes());
    }

    @Test
    public void feedShowsRecommendedGoodsSectionsAdsAndNewsEachOpeningItsScreen() {
        View v = open("13800000001");
        assertEquals(List.of(1, 5, 100, 6, 9), itemTypes()); // the type 3 ad inserted at position 1, the type 4 ad before the news
        RecyclerView rv = v.findViewById(R.id.rv_home);
        // Adapter positions count the header views first, so data index i is shown at row header +
        // i.
        int header = home.getHomeAdapter().getHeaderLayoutCount();

        View recommended = row(rv, header);
        // The recommended row's inner list holds five goods.
        assertEquals(5, ((RecyclerView) recommended.findViewById(R.id.rv_product)).getAdapter().getItemCount());
        tapRow(recommended, "蓝牙无线耳机");
        assertEquals("4", started(a, ProductDetailActivity.class).getStringExtra("goodsId"));
        click(recommended, R.id.tv_more);
        assertTrue(started(a, RecommendActivity.class).getBooleanExtra("isRecommend", false));

        // The feed's first ad links to 707 and its second to 708.
        click(row(rv, header + 1), R.id.iv_ad);
        assertEquals(AD + "707", started(a, WebViewActivity.class).getStringExtra("web_link_address"));

        View sections = row(rv, header + 2);
        assertEquals(List.of("食品生鲜", "家居日用", "数码家电"), textsOf(sections, R.id.tv_category_name));
        // The second section's more button opens recommend for classify id 2, passed as a string.
        tap(all(sections, R.id.tv_more).get(1));
        assertEquals("2", started(a, RecommendActivity.class).getStringExtra("classifyId"));
        tapRow(sections, "坚果礼盒 8袋装");
        assertEquals("3", started(a, ProductDetailActivity.class).getStringExtra("goodsId"));

        click(row(rv, header + 3), R.id.iv_ad);
        assertEquals(AD + "708", started(a, WebViewActivity.class).getStringExtra("web_link_address"));

        View news = row(rv, header + 4);
        // The news row's inner list shows ten items.
        assertEquals(10, ((RecyclerView) news.findViewById(R.id.rv_news)).getAdapter().getItemCount());
        tapRow(news, "拼团规则详解"); // the newest first
        Intent detail = started(a, NewsDetailActivity.class);
        assertEquals("610", detail.getStringExtra("newsId"));
        assertEquals("http://h5.shop.example/views/news-detail.html?id=610", detail.getStringExtra("web_link_address"));
        click(news, R.id.tv_more);
        started(a, NewsActivity.class);
    }

    @Test
    public void pullToRefreshTheBroadcastAndEachShowReloadButNotWithoutNetwork() throws Exception {
        View v = open("13800000001");
        // Each rename changes the first menu entry on the server, so seeing the new name proves
        // that this reload ran and drew its answer.
        rename("话费快充");
        pull(v.findViewById(R.id.refreshLayout));
        loaded();
        assertTrue(texts(v).contains("话费快充"));

        rename("话费特惠");
        // The local broadcast refreshHomeData reloads the tab; settle lets its requests answer
        // before the feed is read.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("refreshHomeData"));
        settle();
        loaded();
        assertTrue(texts(v).contains("话费特惠"));

        rename("话费直充");
        // Switching to the cart tab and back shows home again, and that reloads it.
        tab(a, R.id.rb_cart, ShoppingCartFragment.class);
        tab(a, R.id.rb_home, HomeFragment.class);
        loaded();
        assertTrue(texts(v).contains("话费直充"));

        rename("话费秒充");
        // With no active network the pull is refused: the toast shows, the spinner stops and the
        // last loaded name stays.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout refresh = v.findViewById(R.id.refreshLayout);
        pull(refresh);
        assertEquals("网络不可用,请检查网络连接", toast());
        assertFalse(refresh.isRefreshing());
        assertTrue(texts(v).contains("话费直充"));
    }

    /** Two reloads at once (the broadcast twice before any answer): the feed shows each section once. */
    @Test
    public void overlappingReloadsShowEachSectionOnce() {
        open("13800000001");
        // These are the feed's types after one load; two reloads in flight at once must end with
        // the same list, with no section shown twice.
        List<Integer> once = itemTypes();
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("refreshHomeData"));
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("refreshHomeData"));
        settle();
        loaded();
        assertEquals(once, itemTypes());
    }

    private void rename(String name) {
        synchronized (store()) {
            // Menu entries are JSON objects, so the first entry's name is replaced in place in the
            // store.
            store().homeMenus.get(0).addProperty("name", name);
        }
    }

    /**
     * A finger drawn down the list from its top, as a user pulls to refresh; then the end of the spinner's animation, at
     * which the layout reports the refresh (Robolectric's graphics play no view animation, so its end is signalled).
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The finger starts 50 px below the top, at the layout's horizontal centre.
        float x = layout.getWidth() / 2f, y = 50;
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 40 px, 10 ms apart, draw the finger 800 px down; the UP at 220 ms ends
        // the gesture there.
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 800, 0));
        View spinner = layout.getChildAt(layout.getChildCount() - 1);
        if (spinner.getAnimation() != null) {
            // onAnimationEnd is protected on View, hence the reflective call; it runs only when
            // the spinner has an animation set.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        }
        settle();
    }

    private List<Integer> itemTypes() {
        List<Integer> out = new ArrayList<>();
        // These are the adapter's data items, which start at row header, so the list holds only
        // the feed sections.
        for (MyMultiItemEntity<Object> e : home.getHomeAdapter().getData()) out.add(e.getItemType());
        return out;
    }

    private static List<String> textsOf(View root, int id) {
        List<String> out = new ArrayList<>();
        // Each view with this id under root is read as a TextView.
        for (View t : all(root, id)) out.add(((TextView) t).getText().toString());
        return out;
    }
}
