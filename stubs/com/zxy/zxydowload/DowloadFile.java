// A small stand-in for the zxydowload library's DowloadFile, written from the app's caller (VersionUpdateDialog):
// downloads the file over HTTP with okhttp into the app's cache (cacheDir/download), reports the progress on the
// main thread, and opens the installer when the file is complete.
package com.zxy.zxydowload;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DowloadFile {

    private static final String TAG = "DowloadFile";
    private static final String AUTHORITY = "com.lanvelia.zylm.fileprovider";
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private static OkHttpClient client;

    /** Progress of a download, delivered on the main thread. */
    public interface OnDownloadListener {
        /**
         * @param percent   0..100; 100 once the file is complete on disk
         * @param fromCache true when a complete copy of the same size was already on disk and nothing was downloaded
         */
        void onProgress(int percent, boolean fromCache);
    }

    private DowloadFile() {
    }

    public static void init(String url, FragmentActivity activity, OnDownloadListener listener) {
        Context app = activity.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(app.getCacheDir(), "download");
        String name = Uri.parse(url).getLastPathSegment();
        File target = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
        File part = new File(dir, target.getName() + ".part");
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(main, app, e);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, app, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    if (total > 0 && target.length() == total) {
                        deliver(main, activity, listener, 100, true);
                        finish(main, activity, app, target);
                        return;
                    }
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    int last = -1;
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (activity.isDestroyed()) {
                                call.cancel();
                                return;
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            // 100 is kept for the file complete on disk
                            int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                            if (percent != last) {
                                last = percent;
                                deliver(main, activity, listener, percent, false);
                            }
                        }
                    }
                    if (target.exists() && !target.delete() || !part.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    deliver(main, activity, listener, 100, false);
                    finish(main, activity, app, target);
                } catch (IOException e) {
                    part.delete();
                    fail(main, app, e);
                }
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static void deliver(Handler main, FragmentActivity activity, OnDownloadListener listener, int percent,
                                boolean fromCache) {
        main.post(() -> {
            if (listener != null && !activity.isDestroyed()) {
                listener.onProgress(percent, fromCache);
            }
        });
    }

    private static void fail(Handler main, Context app, Exception e) {
        Log.w(TAG, "download failed", e);
        main.post(() -> Toast.makeText(app, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show());
    }

    /** Opens the package installer on the file; a device without one (or without the provider) only logs. */
    private static void finish(Handler main, FragmentActivity activity, Context app, File apk) {
        main.post(() -> {
            Context context = activity.isDestroyed() ? app : activity;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(apk);
                }
                intent.setDataAndType(uri, APK_TYPE);
                context.startActivity(intent);
            } catch (ActivityNotFoundException | IllegalArgumentException e) {
                Log.w(TAG, "no installer for " + apk, e);
            }
        });
    }
}
