/*
 * Tests the refund form that a row of the to-receive tab opens. Each test makes a paid order of 2
 * x goods 9 through the server's endpoints, so the form's limit is the order's 118.00, and opens
 * the form with apply. The tests then drive the form and check the store's refunds list and the
 * order's backStatus. gallery builds the LocalMedia list that the picture selector's result
 * listener receives, from images downloaded off the server into temp files.
 */
package com.lanvelia.zylm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.OrderManagerActivity;
import com.lanvelia.zylm.ui.activity.RefundApplyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Store;

/** RefundApplyActivity from a row of the order list; from the order detail: OrderDetailTest. */
public class RefundApplyTest extends OrderTestBase {

    /**
     * The order must be on the to-receive tab: a paid order is shipped at once, so it is listed
     * there, but an unpaid one would make row return null and this click throw.
     */
    static RefundApplyActivity apply(Store.Order o) {
        OrderManagerActivity a = orders(R.id.ll_wait_receive);
        row(a, o).findViewById(R.id.tv_return_order).performClick();
        return follow(a, RefundApplyActivity.class);
    }

    /** What the gallery screen hands back: picked image files (PNGs as the server serves them). */
    static List<LocalMedia> gallery(int n) throws Exception {
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // One temp file per image, with a .png suffix to match the image/png MIME type set
            // below.
            File f = File.createTempFile("proof", ".png");
            // The try-with-resources closes each download stream, even when reading fails.
            try (InputStream in = new URL(NetworkService.BASE_URL + "img/proof-" + i + ".png").openStream()) {
                Files.write(f.toPath(), in.readAllBytes());
            }
            LocalMedia m = new LocalMedia();
            // The same file path goes into all three path fields, so each of them points at the
            // downloaded copy.
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setAndroidQToPath(f.getPath());
            m.setMimeType("image/png");
            picked.add(m);
        }
        return picked;
    }

    /** No service type configured: the form still opens, with none picked. */
    @Test
    public void noServiceTypeConfiguredLeavesTheTypeUnpicked() {
        // The store's monitor is held while its config list is changed.
        synchronized (store()) {
            // Drops every type-1 entry (the service types), leaving only the type-2 reasons for
            // the form to load.
            store().refundConfigs.removeIf(c -> c.get("type").getAsInt() == 1);
        }
        RefundApplyActivity r = apply(pay(order(9, 2)));
        assertEquals("", text(r, R.id.tv_refund_type));
    }

    @Test
    public void applyWithAnAmountAReasonAndThreeProofImages() throws Exception {
        Store.Order o = pay(order(9, 2));
        RefundApplyActivity r = apply(o);
        assertEquals("退货退款", text(r, R.id.tv_refund_type)); // the first service type
        assertEquals("最多可申请118.00元", ((TextView) r.findViewById(R.id.tv_refund_money)).getHint().toString());
        type(r, R.id.tv_refund_money, "50.5");
        // Position 0 of the reason picker is the first reason, 商品质量问题.
        reason(r, R.id.ll_reason, 0);
        assertEquals("商品质量问题", text(r, R.id.tv_refund_reason));
        // Position 1 of the type picker is 仅退款, which replaces the preselected first type.
        reason(r, R.id.ll_type, 1);
        assertEquals("仅退款", text(r, R.id.tv_refund_type));
        type(r, R.id.edit_refund_desc, "外盒破损");
        // Cell 0 of the empty image grid is the add cell, which starts the picture selector.
        item(r.findViewById(R.id.rv_post_img), 0).performClick();
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        // Hands three picked images straight to the selector's static listener, as the selector
        // does when it returns.
        PictureSelectionConfig.listener.onResult(gallery(3));
        assertEquals(4, ((RecyclerView) r.findViewById(R.id.rv_post_img)).getAdapter().getItemCount()); // 3 and the add cell
        click(r, R.id.tv_submit);
        // The submit finishes only after the toast, so the test waits on it before reading the
        // store.
        waitFor(() -> "提交成功".equals(toast()));
        assertTrue(r.isFinishing());
        Store.Refund f = store().refunds.get(0);
        assertEquals(List.of(50.5, "商品质量问题", "仅退款", "外盒破损"), List.of(f.backMoney, f.cause, f.style, f.remark));
        // The URLs are joined with ';'; split drops a trailing empty entry, so three images give
        // 3.
        assertEquals(3, f.url.split(";").length);
        assertEquals(3, store().uploads.size());
        // The saved URLs are the server's uploaded copies, not the local temp paths.
        assertTrue(f.url.contains("img/up-"));
        assertEquals(1, o.backStatus);
    }

    @Test
    public void theAmountUpToTheTotalAndAReasonAreAsked() {
        Store.Order o = pay(order(9, 2));
        RefundApplyActivity r = apply(o);
        click(r, R.id.tv_submit);
        assertEquals("请填写退款金额", toast());
        type(r, R.id.tv_refund_money, "118.01");
        click(r, R.id.tv_submit);
        assertEquals("退款金额不能超过订单金额", toast());
        // 118 equals the order total and passes the amount check, so the reason check comes next.
        type(r, R.id.tv_refund_money, "118");
        click(r, R.id.tv_submit);
        assertEquals("请选择退货原因", toast());
        assertTrue(store().refunds.isEmpty());
        assertEquals(0, o.backStatus);
    }
}
