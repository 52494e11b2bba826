package com.lanvelia.zylm;

import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lanvelia.zylm.ui.entity.User;

import org.junit.Before;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Issue 12's way into its screens: a logged-in seed user's MainActivity, its tabs and lists. */
abstract class J12Base extends AppTestBase {
    protected ActivityController<MainActivity> mainCtl;

    /**
     * A fresh install's preferences. User keeps, in a static field, the preferences of the first Application of this
     * Robolectric sandbox, while each test has a new Application (whose preferences NetworkService reads the token from).
     */
    @Before
    public void freshPreferences() throws Exception {
        java.lang.reflect.Field f = User.class.getDeclaredField("mPreference");
        f.setAccessible(true);
        ((SharedPreferences) f.get(null)).edit().clear().commit();
    }

    /** loginAs, with the token also where NetworkService reads it (the same store in the app's one process). */
    protected void login(String phone) {
        loginAs(phone);
        ApplicationProvider.getApplicationContext().getSharedPreferences("zk", Context.MODE_PRIVATE).edit()
                .putString("com.happy_shop.tk", User.getToken()).commit();
    }

    /** MainActivity of a logged-in seed user, on its home tab. */
    protected MainActivity main(String phone) {
        login(phone);
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return mainCtl.get();
    }

    /** ... on its Mine tab. */
    protected MainActivity mine(String phone) {
        MainActivity main = main(phone);
        click(main, R.id.rb_mine);
        return main;
    }

    /** Back on MainActivity from a screen it opened (paused, then resumed). */
    protected void backToMain() {
        mainCtl.pause().resume();
        settle();
    }

    /** The title in the screen's toolbar. */
    protected static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** Taps the row of a list whose text view `textId` shows `text`. */
    protected static void tapRow(View root, int listId, int textId, String text) {
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) {
                row.performClick();
                settle();
                return;
            }
        }
        fail("no row " + text);
    }

    /** Taps an entry of Mine's menu grid. */
    protected static void mineMenu(MainActivity main, String name) {
        tapRow(main.getWindow().getDecorView(), R.id.rv_other_menu, R.id.tv_menu_name, name);
    }
}
