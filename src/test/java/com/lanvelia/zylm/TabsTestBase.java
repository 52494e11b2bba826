package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.lanvelia.zylm.ui.fragment.HomeFragment;
import com.lanvelia.zylm.ui.fragment.MineFragment;

import org.robolectric.annotation.Config;


import java.util.ArrayList;
import java.util.List;

/** MainActivity and its tabs as the tab tests reach them (a tall screen, so every list row is laid out). */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class TabsTestBase extends AppTestBase {
    /** A logged-in user's MainActivity, as the login screen opens it. */
    protected MainActivity main(String phone) {
        loginAs(phone);
        MainActivity a = launch(MainActivity.class);
        homeLoaded(a);
        return a;
    }

    /** Waits for the end of the home feed's chain of requests, which stops its spinner. */
    protected static void homeLoaded(MainActivity a) {
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        SwipeRefreshLayout refresh = home.requireView().findViewById(R.id.refreshLayout);
        waitFor(() -> !refresh.isRefreshing());
        settle();
    }

    /** Taps a bottom tab and returns the fragment it shows. */
    protected static <T extends Fragment> T tab(MainActivity a, int radio, Class<T> cls) {
        click(a, radio);
        T f = cls.cast(a.getSupportFragmentManager().findFragmentByTag(cls.getName()));
        assertNotNull(f);
        return f;
    }

    /** Taps the Mine tab and waits until it has loaded the user's info, balance and orders. */
    protected static MineFragment mineTab(MainActivity a) {
        MineFragment mine = tab(a, R.id.rb_mine, MineFragment.class);
        waitFor(() -> mine.isUserInfoRequestSuccess() && mine.getUserBalanceRequestSuccess() && mine.getOrderDataRequestSuccsess());
        settle();
        return mine;
    }

    /** Every shown view with this id under root, in layout order. */
    protected static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        find(root, v -> v.getId() == id, out);
        return out;
    }

    /** The shown TextView with exactly this text under root. */
    protected static TextView withText(View root, String text) {
        List<View> out = new ArrayList<>();
        find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), out);
        assertEquals("views with text " + text, 1, out.size());
        return (TextView) out.get(0);
    }

    private static void find(View v, java.util.function.Predicate<View> p, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (p.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), p, out);
        }
    }

    /** The screen `from` started last (asserting its class), without starting it. */
    protected static Intent started(Activity from, Class<?> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null); // some open after a request
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The list row (a direct child of a RecyclerView) that shows this text. */
    protected static View rowOf(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected static void tapRow(View root, String text) {
        tap(rowOf(root, text));
    }

    /** The view of a list row, scrolled into view. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", h);
        return h.itemView;
    }

    /** Waits for this toast (one that follows a request). */
    protected static void toastSays(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static void tap(View v) {
        v.performClick();
        settle();
    }
}
