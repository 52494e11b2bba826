/*
 * Opens customer service from Mine's menu and checks two actions. The call button goes through
 * PhoneDialog to an ACTION_DIAL intent for the configured number. Saving the WeChat QR image is
 * run first with gallery(false), then with gallery(true). Each test starts from a fresh open().
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.lanvelia.zylm.ui.activity.CustomerServiceActivity;
import com.lanvelia.zylm.ui.dialog.PhoneDialog;

import org.junit.Test;

import java.io.File;

public class ShareCustomerServiceTest extends MainControllerBase {

    private CustomerServiceActivity open() {
        MainActivity main = mine("13800000001");
        mineMenu(main, "咨询客服");
        return follow(main, CustomerServiceActivity.class);
    }

    /** Mine's customer service, with the phone of the project config, dials it through PhoneDialog. */
    @Test
    public void callsTheServicePhone() {
        CustomerServiceActivity a = open();
        // The activity's tv_call opens the dialog; the dialog's own tv_call, clicked through its
        // window, starts the dial intent.
        click(a, R.id.tv_call);
        PhoneDialog phone = dialog(a, PhoneDialog.class);
        assertEquals("4008005678", ((TextView) phone.getDialog().findViewById(R.id.tv_phone)).getText().toString());
        click(window(phone), R.id.tv_call);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008005678", dial.getDataString());
        // The dialog is dismissed once the dial intent has started.
        assertNull(dialog(a, PhoneDialog.class));
    }

    /** With all-files access the WeChat QR image is saved under DCIM/poster and added to the gallery; refused, nothing is. */
    @Test
    public void savesTheWechatQrAfterThePermission() {
        CustomerServiceActivity a = open();
        gallery(false);
        click(a, R.id.tv_save_wechat_code);
        assertEquals("被永久拒绝授权，请手动授予内存读写权限", toast());
        // On refusal nothing is written: no file and no MediaStore insert.
        assertEquals(0, savedPosters().length);
        assertTrue(mediaRows().isEmpty());

        gallery(true);
        click(a, R.id.tv_save_wechat_code);
        assertEquals("图片已保存到相册", toast());
        File[] saved = savedPosters();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The saved file's path goes into the DATA column of the row inserted into the external
        // images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaRows().get(0).getUri());
        assertEquals(saved[0].getPath(), mediaRows().get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
    }
}
