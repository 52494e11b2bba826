/*
 * Checks that the user's invitation link reaches every QR the app draws: My QR code, the invite
 * poster, and each poster page of ShareImgDialog. Each QR is decoded from its bitmap with ZXing
 * and compared with LINK. A third test saves a poster with the gallery permission refused, then
 * granted. sharePoster records the ShareImgActivity in the field a, so the permission test can
 * read which screen it started.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.ui.activity.MyQrcodeActivity;
import com.lanvelia.zylm.ui.activity.ShareImgActivity;
import com.lanvelia.zylm.ui.adapter.PosterBannerAdapter;
import com.lanvelia.zylm.ui.dialog.ShareImgDialog;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareInviteTest extends MainControllerBase {
    /**
     * The expected QR text is the H5 registration page, with the user's invitation code ZY1001 as
     * its query parameter.
     */
    private static final String LINK = NetworkService.BASE_H5_URL + "views/share-register.html?invitationCode=ZY1001";

    /** The text of the QR code an image view shows. */
    static String qr(ImageView v) throws Exception {
        // Assumes the view holds a BitmapDrawable. Pixels are copied row by row, with stride w,
        // into the int array RGBLuminanceSource needs.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        // PURE_BARCODE tells ZXing the image holds only the code with nothing around it. decode
        // throws if no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /**
     * Set by sharePoster; posterCarriesTheInviteQr declares its own local a instead.
     */
    private ShareImgActivity a;

    private ShareImgDialog sharePoster() {
        MainActivity main = mine("13800000001");
        click(main, R.id.ll_share);
        a = follow(main, ShareImgActivity.class);
        click(a, R.id.tv_share);
        return dialog(a, ShareImgDialog.class);
    }

    /** My QR code, from Mine, is the user's invitation link. */
    @Test
    public void myQrcodeIsTheInvitationLink() throws Exception {
        MainActivity main = mine("13800000001");
        click(main, R.id.ll_qrcode);
        MyQrcodeActivity a = follow(main, MyQrcodeActivity.class);
        assertEquals("王小明", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(LINK, qr(a.findViewById(R.id.iv_qrcode)));
    }

    /** The invite poster shows the code and its QR; sharing offers the server's posters, each with the QR over it. */
    @Test
    public void posterCarriesTheInviteQr() throws Exception {
        MainActivity main = mine("13800000001");
        click(main, R.id.ll_share);
        ShareImgActivity a = follow(main, ShareImgActivity.class);
        assertEquals("ZY1001", ((TextView) a.findViewById(R.id.tv_invate_id)).getText().toString());
        assertEquals(LINK, qr(a.findViewById(R.id.iv_qrcode)));

        click(a, R.id.tv_share);
        ShareImgDialog d = dialog(a, ShareImgDialog.class);
        Banner<?, ?> banner = d.getDialog().findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        List<String> posters = new ArrayList<>();
        store().config.getAsJsonArray("banner").forEach(e -> posters.add(e.getAsString()));
        PosterBannerAdapter adapter = (PosterBannerAdapter) banner.getAdapter();
        assertEquals(posters.size(), adapter.getRealCount());
        // Each banner item must be the poster URL from store().config's banner array, in the same
        // order.
        for (int i = 0; i < posters.size(); i++) assertEquals(posters.get(i), adapter.getData(i));
        // ViewPager2's first child is its inner RecyclerView, whose children are the pages
        // currently laid out; only those pages are decoded.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        assertTrue(pages.getChildCount() > 0);
        for (int i = 0; i < pages.getChildCount(); i++) assertEquals(LINK, qr(pages.getChildAt(i).findViewById(R.id.iv_qrcode)));
    }

    /** Refused all-files access saves nothing (the page granting it opens); granted, the poster shown is saved
     *  under DCIM/poster and added to the gallery. */
    @Test
    public void savesThePosterToTheGalleryAfterThePermission() {
        ShareImgDialog d = sharePoster();
        gallery(false);
        click(window(d), R.id.ll_down_poster);
        assertEquals("被永久拒绝授权，请手动授予内存读写权限", toast());
        assertEquals(0, savedPosters().length);
        assertTrue(mediaRows().isEmpty());
        // On refusal the app opens the system page that grants all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());

        gallery(true);
        click(window(d), R.id.ll_down_poster);
        assertEquals("图片已保存到相册", toast());
        File[] saved = savedPosters();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        ShadowContentResolver.InsertStatement row = mediaRows().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        // "_data" is the value of MediaStore.Images.Media.DATA, the file path column.
        assertEquals(saved[0].getPath(), row.getContentValues().getAsString("_data"));
        // Besides the MediaStore row, the app broadcasts a media-scan intent for the file.
        Intent scan = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The share dialog is closed after a successful save.
        assertNull(dialog(a, ShareImgDialog.class));
    }
}
