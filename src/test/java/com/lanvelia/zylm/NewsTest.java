/*
 * Drives the news screens through Robolectric against the test server's store. One test seeds 38
 * extra non-hot items, opens the news portal from the home feed's news section, and compares each
 * list with titles derived from store().news. The other test opens a detail page from the home
 * section, checks the view count and both web views, then leaves. The helpers homeNews and titles
 * read what the app shows, while newest computes the expected order straight from the store, so
 * each assertion compares the screen with the server data.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanvelia.zylm.ui.activity.NewsActivity;
import com.lanvelia.zylm.ui.activity.NewsDetailActivity;
import com.lanvelia.zylm.ui.entity.NewsEntity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;


public class NewsTest extends MainControllerBase {

    /** The news section of the home feed, scrolled into view. */
    private static View homeNews(MainActivity main) {
        RecyclerView feed = main.findViewById(R.id.rv_home);
        // Scans adapter positions in order and stops at the first whose view type is 9. The scroll
        // and settle must come before findViewByPosition, which returns null for a row that has
        // not been laid out.
        for (int p = 0; p < feed.getAdapter().getItemCount(); p++) {
            if (feed.getAdapter().getItemViewType(p) == 9) {
                feed.scrollToPosition(p);
                settle();
                return feed.getLayoutManager().findViewByPosition(p);
            }
        }
        // fail throws, so the return below is never reached; it exists only because the method
        // must return a value.
        fail("no news on the home page");
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        // The adapter is cast to a BaseQuickAdapter of NewsEntity, so this works only on lists
        // backed by that adapter; titles keep the adapter's order.
        return ((BaseQuickAdapter<NewsEntity, ?>) list.getAdapter()).getData().stream().map(n -> n.title).collect(Collectors.toList());
    }

    /** The server's news titles, hot (1) or not (0), newest first. */
    private List<String> newest(int isHot) {
        // createAt strings of the form yyyy-MM-dd HH:mm:ss sort as text in time order, so the
        // reversed comparator yields newest first.
        return store().news.stream().filter(n -> n.get("isHot").getAsInt() == isHot)
                .sorted(Comparator.comparing((JsonObject n) -> n.get("createAt").getAsString()).reversed())
                .map(n -> n.get("title").getAsString()).collect(Collectors.toList());
    }

    /** Banner ads (type 8), the top five, the middle ad (type 9), the hot list, then the list from the sixth item on, paged. */
    @Test
    public void portalShowsAdsTopFiveHotListAndPagedList() {
        // Each item's minute is 59 - i, so i = 0 gives 08:59:00 and i = 37 gives 08:22:00. The
        // %02d padding keeps every string the same width, so text comparison stays time order.
        // Holding the store's monitor means code locking the same store sees all 38 additions
        // together.
        synchronized (store()) { // older news enough for the list's pages 1 to 3 (20 a page)
            for (int i = 0; i < 38; i++) {
                JsonObject n = new JsonObject();
                n.addProperty("id", 9000 + i);
                n.addProperty("title", "往期资讯" + i);
                n.addProperty("views", 0);
                n.addProperty("isHot", 0);
                n.addProperty("createAt", String.format("2023-01-01 08:%02d:00", 59 - i));
                store().news.add(n);
            }
        }
        MainActivity main = main("13800000001");
        homeNews(main).findViewById(R.id.tv_more).performClick();
        NewsActivity a = follow(main, NewsActivity.class);
        assertEquals("平台消息", title(a));

        Banner<?, ?> banner = a.findViewById(R.id.news_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(3, banner.getRealCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_ad).getVisibility());
        // older is every non-hot title, newest first; the top list must be its first five entries,
        // and the paged list starts at index 5.
        List<String> older = newest(0);
        RecyclerView top = a.findViewById(R.id.rv_topNews);
        assertEquals(older.subList(0, 5), titles(top));
        RecyclerView hot = a.findViewById(R.id.rv_choice_news);
        assertEquals(newest(1), titles(hot));

        RecyclerView list = a.findViewById(R.id.rv_news);
        // The twenty newest non-hot items split into five at the top and fifteen here, indices 5
        // to 19.
        assertEquals(older.subList(5, 20), a.getNewsAdapter().getData().stream().map(n -> n.title).collect(Collectors.toList()));
        // Scrolling to the last row triggers loading more. Afterwards the adapter holds indices 5
        // to 39, 35 titles, which needs at least 40 non-hot items in the store.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(older.subList(5, 40), a.getNewsAdapter().getData().stream().map(n -> n.title).collect(Collectors.toList()));

        top.getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The expected id is read from the top adapter's first item, the row whose view was
        // clicked.
        String id = ((BaseQuickAdapter<NewsEntity, ?>) top.getAdapter()).getData().get(0).id;
        assertEquals("http://h5.news-portal.example/views/news-detail.html?id=" + id, detail.getStringExtra("web_link_address"));
        assertEquals(id, detail.getStringExtra("newsId"));
    }

    /** A news page from home loads in the measuring web view, then the shown one; its view is counted,
     *  and leaving tells home to refresh. */
    @Test
    public void detailLoadsThePageCountsTheViewAndRefreshesHome() {
        MainActivity main = main("13800000001");
        // Snapshot of every item's views, taken before the detail screen opens, so the count after
        // opening can be compared with it.
        Map<String, Integer> views = store().news.stream().collect(Collectors.toMap(n -> n.get("id").getAsString(), n -> n.get("views").getAsInt()));
        RecyclerView items = homeNews(main).findViewById(R.id.rv_news);
        items.getChildAt(0).performClick();
        NewsDetailActivity a = follow(main, NewsDetailActivity.class);
        String id = a.getIntent().getStringExtra("newsId");
        String url = "http://h5.shop.example/views/news-detail.html?id=" + id;
        JsonObject news = store().news.stream().filter(n -> n.get("id").getAsString().equals(id)).findFirst().get();
        assertEquals(news.get("title").getAsString(), a.getIntent().getStringExtra("web_title"));
        assertEquals("资讯详情", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_ad_image).getVisibility());
        // Opening the detail screen adds exactly one to that item's stored views.
        assertEquals(views.get(id) + 1, news.get("views").getAsInt());

        // webview1 loads the page first. Only after its onPageFinished is the shown webview loaded
        // with the same URL and the scroll view revealed.
        WebView measure = a.findViewById(R.id.webview1), shown = a.findViewById(R.id.webview);
        assertEquals(url, shadowOf(measure).getLastLoadedUrl());
        shadowOf(measure).getWebViewClient().onPageFinished(measure, url); // Robolectric renders no page
        settle();
        assertEquals(View.GONE, measure.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.scrollView).getVisibility());
        assertEquals(url, shadowOf(shown).getLastLoadedUrl());

        // Registered before the back tap so the broadcast sent while leaving is captured; heard
        // must end up holding that one action.
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) { heard.add(i.getAction()); }
        }, new IntentFilter("refreshHomeData"));
        click(a, R.id.ll_back);
        assertEquals(List.of("refreshHomeData"), heard);
        assertTrue(a.isFinishing());
    }
}
