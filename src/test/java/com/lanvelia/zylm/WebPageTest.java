/*
 * Checks the app's web screens: InvitedInActivity and CiShanActivity reached from the home menu,
 * and WebViewActivity hosting CommonWebFragment. Because Robolectric renders no page, the WebView
 * is driven through its shadow. The WebViewActivity tests call the WebViewClient callbacks by
 * hand, then run fade() so the progress and failure views finish animating before their visibility
 * is read. They cover loading, the page's AppHost bridge, the refreshWeb broadcast, offline and
 * error handling, and a relative link.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.ui.activity.CiShanActivity;
import com.lanvelia.zylm.ui.activity.InvitedInActivity;
import com.lanvelia.zylm.ui.web.CommonWebFragment;
import com.lanvelia.zylm.ui.web.WebViewActivity;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;

public class WebPageTest extends MainControllerBase {
    private static final String POINTS = "http://h5.mall.example/views/points.html";

    private static void homeMenu(MainActivity main, String name) {
        // Searches the whole window for the row of rv_top_menu whose tv_menu_name text equals
        // name, and taps it.
        tapRow(main.getWindow().getDecorView(), R.id.rv_top_menu, R.id.tv_menu_name, name);
    }

    private static WebView webOf(WebViewActivity a) {
        // The fragment is looked up by its class name as tag; if it is missing, this line fails
        // with a NullPointerException.
        return ((CommonWebFragment) a.getSupportFragmentManager().findFragmentByTag(CommonWebFragment.class.getName())).getWebView();
    }

    /** Runs the fade animations of the page's progress and failure views. */
    private static void fade() {
        // Advancing the main looper by a second runs the animation frames posted up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int visibility(WebViewActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** The onboarding page shows the phone of the project config. */
    @Test
    public void invitedInShowsTheOnboardingPhone() {
        MainActivity main = main("13800000001");
        homeMenu(main, "商家入驻");
        InvitedInActivity a = follow(main, InvitedInActivity.class);
        assertEquals("4008001234", ((TextView) a.findViewById(R.id.tv_invite_phone)).getText().toString());
    }

    /** The charity page, closed by its back button. */
    @Test
    public void ciShanShowsItsPage() {
        MainActivity main = main("13800000001");
        homeMenu(main, "慈善公益");
        CiShanActivity a = follow(main, CiShanActivity.class);
        assertTrue(texts(a.getWindow().getDecorView()).contains("每一笔订单都有商家的一份爱心捐款"));
        click(a, R.id.ll_back);
        assertTrue(a.isFinishing());
    }

    /** A page by its link (home's menu), loaded; the page's finishPage goes back, then closes; refreshWeb reloads it. */
    @Test
    public void showsAPageByItsLink() throws Exception {
        MainActivity main = main("13800000001");
        homeMenu(main, "积分商城");
        WebViewActivity a = follow(main, WebViewActivity.class);
        assertEquals("积分商城", title(a));
        WebView web = webOf(a);
        assertEquals(POINTS, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, visibility(a, R.id.web_progress_container));
        shadowOf(web).getWebViewClient().onPageFinished(web, POINTS); // Robolectric renders no page
        fade();
        assertEquals(View.GONE, visibility(a, R.id.web_progress_container));

        // The bridge the page sees as AppHost. finishPage is called by reflection, and
        // setAccessible lets the call succeed even if the bridge class is not public.
        Object host = shadowOf(web).getJavascriptInterface("AppHost");
        Method finishPage = host.getClass().getMethod("finishPage");
        finishPage.setAccessible(true);
        // Two history entries let the WebView go back, so finishPage goes back once instead of
        // closing the screen.
        shadowOf(web).pushEntryToHistory(POINTS);
        shadowOf(web).pushEntryToHistory(POINTS + "?page=2"); // a link followed in the page
        finishPage.invoke(host);
        settle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());

        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("refreshWeb"));
        settle();
        // refreshWeb clears the history and reloads through a javascript: URL rather than calling
        // reload().
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        assertEquals("javascript:window.location.reload(true)", shadowOf(web).getLastLoadedUrl());

        // With the history cleared there is nothing to go back to, so this finishPage finishes the
        // activity.
        finishPage.invoke(host);
        settle();
        assertTrue(a.isFinishing());
    }

    /** Offline: the failure view; retried online, the page reloads. A load error keeps the progress view, whose tap retries. */
    @Test
    public void failureViewAndRetry() {
        MainActivity main = main("13800000001");
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline; the previous info is
        // kept so it can be restored.
        shadowOf(cm).setActiveNetworkInfo(null);
        homeMenu(main, "积分商城");
        WebViewActivity a = follow(main, WebViewActivity.class);
        WebView web = webOf(a);
        fade();
        assertEquals(View.VISIBLE, visibility(a, R.id.text_load_failure));
        assertEquals(View.GONE, visibility(a, R.id.web_progress_bar));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Tapping the failure text, now online, hides it, shows the progress bar and calls reload
        // once.
        click(a, R.id.text_load_failure);
        fade();
        assertEquals(View.GONE, visibility(a, R.id.text_load_failure));
        assertEquals(View.VISIBLE, visibility(a, R.id.web_progress_bar));
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // The toast concatenates code, description and URL with no separators, giving
        // -2net::ERR_NAME_NOT_RESOLVED followed by POINTS.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", POINTS);
        shadowOf(web).getWebViewClient().onPageFinished(web, POINTS);
        fade();
        assertEquals("-2net::ERR_NAME_NOT_RESOLVED" + POINTS, toast());
        assertEquals(View.VISIBLE, visibility(a, R.id.web_progress_container));
        // The error leaves the progress container visible, and tapping it reloads again, bringing
        // the count to 2.
        click(a, R.id.web_progress_container);
        assertEquals(2, shadowOf(web).getReloadInvocations());
    }

    /** A link without http(s) is a page of the H5 site: BASE_H5_URL is put before it. */
    @Test
    public void relativeLinkGetsTheH5Base() {
        Intent intent = new Intent().putExtra("web_title", "帮助").putExtra("web_link_address", "views/help.html");
        // Launched straight from an intent carrying the title and link extras, with no login or
        // home screen first.
        WebViewActivity a = launch(WebViewActivity.class, intent);
        assertEquals(NetworkService.BASE_H5_URL + "views/help.html", shadowOf(webOf(a)).getLastLoadedUrl());
    }
}
