package com.lanvelia.zylm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The way into screens that come back to MainActivity: a logged-in seed user's MainActivity (its controller kept), its tabs and lists. */
abstract class MainControllerBase extends AppTestBase {
    protected ActivityController<MainActivity> mainCtl;

    /** MainActivity of a logged-in seed user, on its home tab. */
    protected MainActivity main(String phone) {
        loginAs(phone);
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

    /**
     * A device with shared storage whose all-files access (MANAGE_EXTERNAL_STORAGE) is granted or refused, and whose
     * media store takes the rows such an app inserts with their file path (_data). Robolectric's own fake media store
     * refuses _data, as the real one does for apps without that access.
     */
    protected static void gallery(boolean allFilesAccess) {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), allFilesAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** The files saved under DCIM/poster. */
    protected static File[] savedPosters() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "poster").listFiles();
        return files == null ? new File[0] : files;
    }

    /** The rows inserted into the media store. */
    protected static java.util.List<ShadowContentResolver.InsertStatement> mediaRows() {
        Application app = ApplicationProvider.getApplicationContext();
        return shadowOf(app.getContentResolver()).getInsertStatements();
    }

    /** See gallery(): a media store that takes each row and gives it an id. */
    public static class MediaRows extends ContentProvider {
        private long next;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, ++next); }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
