package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.listener.AntiShake;
import com.lanvelia.zylm.ui.entity.User;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.MallServer;
import server.Store;

/**
 * The app as its tests run it: the backend's replacement in-process (one per Robolectric sandbox, back to its seed state
 * before each test), screens reached the way the app reaches them, and the main looper run until the answers are in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final MallServer server = MallServer.start(0);

    static {
        String url = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("zylm.base.url", url);
        NetworkService.BASE_URL = url;
    }

    /** Held here: preferences hold their listeners weakly. */
    private static SharedPreferences.OnSharedPreferenceChangeListener mirror;

    /**
     * Each test as a fresh start of the app. Robolectric makes a new Application per test but keeps the app's static
     * state. User keeps the preferences of the sandbox's first Application in a static final field (which compiled code
     * may hold as a constant), while NetworkService reads the token from the current Application's: on a device both
     * are one, so User's are emptied and each value it saves is copied into the current ones. No LocalBroadcastManager
     * holds earlier tests' screens, and AntiShake remembers no tap (the clock starts again). The server goes back to its
     * seed.
     */
    @Before
    public void freshStart() throws Exception {
        server.reset();
        Field field = User.class.getDeclaredField("mPreference");
        field.setAccessible(true);
        SharedPreferences user = (SharedPreferences) field.get(null);
        SharedPreferences app = ApplicationProvider.getApplicationContext().getSharedPreferences("zk", Context.MODE_PRIVATE);
        if (mirror != null) user.unregisterOnSharedPreferenceChangeListener(mirror);
        user.edit().clear().commit();
        if (user != app) {
            mirror = (p, key) -> {
                Object v = key == null ? null : p.getAll().get(key);
                if (v instanceof String) app.edit().putString(key, (String) v).commit();
                else if (v instanceof Boolean) app.edit().putBoolean(key, (Boolean) v).commit();
                else if (key != null) app.edit().remove(key).commit();
            };
            user.registerOnSharedPreferenceChangeListener(mirror);
        }
        setStatic(LocalBroadcastManager.class, "mInstance", null);
        setStatic(AntiShake.class, "lastTime", 0L);
    }

    private static void setStatic(Class<?> c, String field, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** No request of this test left in flight: its answer would reach the next test. */
    @After
    public void drain() {
        settle();
    }

    /** okhttp names the thread after the call it runs. */
    private static boolean requestInFlight() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    protected Store store() {
        return server.store();
    }

    /** Calls the server as the app would, for that user; answers the envelope {code, msg, data}. */
    protected JsonObject api(String phone, String method, String path, String json) {
        String token;
        synchronized (store()) {
            token = store().newToken(store().user(phone));
        }
        Request req = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path).header("Authorization", token)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Saves the token of a seeded user, as a login does. */
    protected Store.User loginAs(String phone) {
        Store.User u = store().user(phone);
        synchronized (store()) {
            User.saveToken(store().newToken(u));
        }
        return u;
    }

    /** Runs the main looper (with the network answering in between) until cond holds. */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the requests in flight finish and their answers run (a short quiet spell on the main looper). */
    protected static void settle() {
        long quietUntil = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < quietUntil) {
            if (!shadowOf(Looper.getMainLooper()).isIdle() || requestInFlight()) quietUntil = System.currentTimeMillis() + 300;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** Starts the screen that `from` asked for, which must be a `cls`. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null); // some are started from a request's answer
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        settle();
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown dialog fragment of that class in the activity (or null). */
    protected static <T extends Fragment> T dialog(FragmentActivity a, Class<T> cls) {
        settle();
        return cls.cast(a.getSupportFragmentManager().findFragmentByTag(cls.getName()));
    }

    /** The window of a shown dialog fragment. */
    protected static View window(DialogFragment d) {
        assertNotNull("dialog not shown", d);
        return d.getDialog().getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        TextView v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        return v.getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first shown view under v with exactly this text (or null). */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the view showing this text (or its nearest ancestor that takes taps, as a list row does), once it is shown. */
    protected static void clickText(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    protected static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** Shows the Mine tab and taps an entry of its menu grid by its name. */
    protected static void mineMenu(MainActivity main, String name) {
        click(main, R.id.rb_mine);
        clickText(main.findViewById(R.id.rv_other_menu), name);
    }

    /** Every text shown under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
