package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lanvelia.zylm.ui.activity.RealNameAuthActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.Store;

public class AccountRealNameAuthTest extends MainControllerBase {
    private MainActivity main;

    private RealNameAuthActivity open(String phone) {
        main = mine(phone);
        mineMenu(main, "实名认证");
        return follow(main, RealNameAuthActivity.class);
    }

    /** Taps a photo, and picks an image in PictureSelector's gallery (its callback, as the library calls it). */
    private static void pick(RealNameAuthActivity a, int photoId, String name) throws Exception {
        // The picker ignores a tap within 800 ms (wall clock) of its last one: the user's taps are slower than the test's.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(a, photoId);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), gallery.getComponent().getClassName());
        File file = new File(a.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        media.setMimeType("image/png");
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        PictureSelectionConfig.listener.onResult(result);
        settle();
    }

    /** Both photos uploaded, the card read, the identity shown and submitted; Mine then says verified. */
    @Test
    public void verifiesTheUserFromTheTwoPhotos() throws Exception {
        RealNameAuthActivity a = open("13800000001");
        pick(a, R.id.iv_idcard_front, "front");
        pick(a, R.id.iv_idcard_back, "back");
        assertEquals("王小明", text(a, R.id.edit_name));
        assertEquals("110101199001011234", text(a, R.id.edit_idcard));
        assertEquals("2036-05-20", text(a, R.id.edit_in_date));

        click(a, R.id.btn_submit);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
        Store.User u = store().user("13800000001");
        assertEquals("110101199001011234", u.cdCode);
        assertEquals("王小明", u.idName);
        assertTrue(store().uploads.containsKey(u.idFront.replaceAll(".*/img/(.*)\\.png", "$1")));

        backToMain();
        mineMenu(main, "实名认证");
        assertEquals("您已实名认证", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Submitting needs both photos uploaded: with none or one, nothing is sent. */
    @Test
    public void refusedWithoutBothPhotos() throws Exception {
        RealNameAuthActivity a = open("13800000001");
        click(a, R.id.btn_submit);
        assertEquals("请上传身份证照片", toast());
        pick(a, R.id.iv_idcard_front, "front");
        click(a, R.id.btn_submit);
        assertEquals("请上传身份证照片", toast());
        assertEquals("", text(a, R.id.edit_name));
        assertFalse(a.isFinishing());
        assertNull(store().user("13800000001").cdCode);
    }

    /** The card reading finds no identity on record for this user: refused, and submit has nothing to send. */
    @Test
    public void refusedWhenTheCardCannotBeRead() throws Exception {
        RealNameAuthActivity a = open("13800000003");
        pick(a, R.id.iv_idcard_front, "front");
        pick(a, R.id.iv_idcard_back, "back");
        assertEquals("未能识别身份证信息，请重新上传清晰的照片", toast());
        click(a, R.id.btn_submit);
        assertEquals("为获取到身份证信息,请重新上传身份证照片", toast());
        assertNull(store().user("13800000003").cdCode);
    }
}
