/*
 * Renders text as a QR code Bitmap of exactly the requested pixel size. The short overload fixes
 * UTF-8 text, high error correction, a margin of 2 and black on white. The full overload sends
 * only the non-empty settings to ZXing as encode hints, then copies the resulting bit matrix pixel
 * by pixel into an ARGB_8888 bitmap.
 */
package com.lanvelia.zylm.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        // Level "H" lets about 30% of the code be damaged and still decode, in exchange for more
        // modules per code.
        return createQRCodeBitmap(content, widthPix, heightPix, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * Returns null for empty content, a zero or negative size or an encode failure. An empty hint string
     * leaves that ZXing setting at its default.
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String character_set, String error_correction, String margin, int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 宽和高>0
        if (widthPix > 0 && heightPix > 0) {
            try {
                /** 1.设置二维码相关配置 */
                Hashtable<EncodeHintType, String> hints = new Hashtable<>();
                // 字符转码格式设置
                if (!TextUtils.isEmpty(character_set)) {
                    hints.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                // 容错率设置
                if (!TextUtils.isEmpty(error_correction)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
                }
                // 空白边距设置
                if (!TextUtils.isEmpty(margin)) {
                    hints.put(EncodeHintType.MARGIN, margin);
                }

                /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
                BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

                /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
                int[] pixels = new int[widthPix * heightPix];
                // Only the requested width by height area of the matrix is read, row by row.
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        if (bitMatrix.get(x, y)) {
                            // The array is row-major, so with widthPix 200 the pixel at x=3, y=1
                            // is stored at index 1*200+3=203.
                            pixels[y * widthPix + x] = color_black;

                        } else {
                            pixels[y * widthPix + x] = color_white;
                        }
                    }
                }

                /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                // A stride equal to widthPix tells setPixels that each row in the array is exactly
                // one bitmap row wide.
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);


                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

        // Reached for a zero or negative size, or after a WriterException.
        return null;

    }

}
