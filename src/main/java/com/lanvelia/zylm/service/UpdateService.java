/*
 * Takes start intents whose "param" extra equals UPDATE and passes the "url" extra to the system
 * DownloadManager. The manager fetches an APK into the public Downloads folder and shows a
 * notification while it works. All of the work happens in onStartCommand; onHandleIntent later
 * receives the same intents through the superclass and does nothing with them.
 */
package com.lanvelia.zylm.service;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.lanvelia.basemodule.utils.ToastUtil;

public class UpdateService extends IntentService {

    private static final String TAG = "CheckUpdateServer";

    /**
     * Value that the "param" extra must carry for onStartCommand to start a download; any other
     * value, DOWN_APK included, falls to the default case and is ignored.
     */
    public static final String UPDATE = "UPATE";
    public static final String DOWN_APK = "DOAN_APK";

    private String downloadUpdateApkFilePath;
    private String fileName = "shop";

    public UpdateService() {
        super(TAG);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips the extras lookup and goes straight to the superclass.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String param = intent.getExtras().getString("param");
        switch (param) {
            case UPDATE:
                String url = intent.getExtras().getString("url");
                downLoadApk(url);
                break;
            default:
                break;
        }
        // The superclass call still queues the intent, so onHandleIntent runs on the worker thread
        // and the service stops itself once its queue is empty.
        return super.onStartCommand(intent, flags, startId);
    }



    /**
     * 通过系统下载管理器下载新版本
     */
    private void downLoadApk(String url) {

        // A null or empty URL is dropped silently, with no toast and no download.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // The system service runs the download outside this service, so this method only enqueues
        // the request and returns at once.
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request down = new DownloadManager.Request( Uri.parse(url));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        down.setTitle("下载");
        down.setDescription("@shopguide");
        // 漫游时不允许下载
        down.setAllowedOverRoaming(false);
        // 设置文件类型，可以在下载结束后自动打开该文件
        down.setMimeType("application/vnd.android.package-archive");
        // 保存到公共下载目录
        down.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "shopguide.apk");
        // 将下载请求放入队列， return下载任务的ID
        manager.enqueue(down);

        // The toast appears right after enqueueing, before the download has made any progress.
        ToastUtil.showAlertToast(this,
                "正在为您下载最新版本");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
