/*
 * Saves images to shared storage in two ways. One writes a Bitmap as a PNG with a timestamped name
 * under a DCIM "poster" folder and returns the absolute path, or null when writing fails. The
 * other decodes a network response body and writes it as a JPEG into the MediaStore images
 * collection, reporting nothing back to the caller.
 */
package com.lanvelia.zylm.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class ImageUtil {

    public static String saveBitmapToDevicePicture(Bitmap bitmap) {
        File dcimDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The format yields "/poster/", so the folder is DCIM/poster, and mkdirs creates any
        // missing parent folders.
        File localFile = new File(dcimDirectory, String.format("%s%s%s", File.separator, "poster", File.separator));
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        // Quality 100 has no effect here, because Bitmap.compress ignores quality for the lossless
        // PNG format.
        return saveBitmapToDeviceCache(localFile.getAbsolutePath(), bitmap, 100);
    }


    //保存图片到设备缓存
    public static String saveBitmapToDeviceCache(String dirAbsPath, Bitmap bitmap, int quality) {
        try {
            // The name is "poster-" plus the current milliseconds, so two saves in the same
            // millisecond reuse one name and the second overwrites the first.
            String absPath = dirAbsPath + File.separator +
                    "poster" + "-" + System.currentTimeMillis() + ".png";

            File file = new File(absPath);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.flush();
            out.close();
            return absPath;

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, so a null return means the file may be missing or
        // partly written.
        return null;
    }

    public static void saveContentProvider(ResponseBody body, Context context, String user_name){
        InputStream inputStream = null;
        OutputStream outputStream = null;


        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, user_name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        // The 13-digit millisecond clock keeps only its first 11 digits, so TITLE changes only
        // every 100 ms and can repeat across quick saves.
        values.put(MediaStore.Images.ImageColumns.TITLE, String.valueOf(System.currentTimeMillis()).substring(0,11)+".jpg");

        // android Q中不再使用DATA字段，而用RELATIVE_PATH代替
        // RELATIVE_PATH是相对路径不是绝对路径
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM+"/Camera");
        }else {
            String pathDCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            values.put(MediaStore.Images.Media.DATA, pathDCIM + File.separator + values.getAsString(MediaStore.Images.ImageColumns.TITLE));
        }
        final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final ContentResolver resolver = context.getContentResolver();
        // insert returns null when the provider refuses the row, and then nothing is written and
        // no error is reported.
        Uri uri = resolver.insert(contentUri, values);

        if (uri != null) {

                try {
                    outputStream = resolver.openOutputStream(uri);
                    //如果要保存文件为 mp4之类的，这里保存方法需要修改
                    inputStream = body.byteStream(); // 从网络流中读取数据
                    // decodeStream returns null when the body is not decodable image data; such a
                    // body leaves no row behind.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    if (bitmap == null) {
                        // Removes the row just inserted, so a body that cannot be decoded leaves
                        // no empty image entry.
                        resolver.delete(uri, null, null);
                        return;
                    }
                    // Re-encodes as JPEG at quality 80 whatever format the body held, matching the
                    // image/JPEG MIME type above.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream); // 存入OutputStream
                    //避免内存泄露
                    bitmap.recycle();
                    if (bitmap.isRecycled()){
                        Log.i("bitmap recycled :"," sucess");
                    }else {
                        Log.i("bitmap recycled :"," failed");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Each stream is closed only if it was opened, so a failure in
                    // openOutputStream still lets the input side close cleanly.
                    try {
                        if (outputStream != null) {

                            outputStream.close();
                        }
                        if (inputStream != null) {

                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

        }
    }


    void test() {
         System.currentTimeMillis();
     }

}
