/*
 * Checks the mine tab of MainActivity against the server in store(): the profile header, balances,
 * the card of the first pending order and paying it from the balance, the avatar picked from the
 * gallery and uploaded, the nickname dialog, and the shortcut buttons. open() starts a fresh
 * MainActivity on the mine tab, so state put into the store before it, such as an order from
 * pendingOrder(), shows on that load. Payments and profile changes are checked both on screen and
 * in the store, using waitFor() where the app answers asynchronously.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvelia.zylm.ui.activity.MyQrcodeActivity;
import com.lanvelia.zylm.ui.activity.NewBillDetailActivity;
import com.lanvelia.zylm.ui.activity.OrderManagerActivity;
import com.lanvelia.zylm.ui.activity.PayPwdActivity;
import com.lanvelia.zylm.ui.activity.RankActivity;
import com.lanvelia.zylm.ui.activity.ReceiveRedEnvelopeActivity;
import com.lanvelia.zylm.ui.activity.ShareImgActivity;
import com.lanvelia.zylm.ui.activity.VipActivity;
import com.lanvelia.zylm.ui.activity.WithdrawActivity;
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog;
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog;
import com.lanvelia.zylm.ui.dialog.SetNickNameDialog;
import com.lanvelia.zylm.ui.fragment.MineFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import server.Store;

/** The mine tab: profile, balances, the first pending order, avatar, nickname, shortcuts. */
public class MineTabTest extends TabsTestBase {
    /**
     * Set by open() for the assertions and dialog lookups that follow.
     */
    private MainActivity a;
    private MineFragment mine;

    private View open(String phone) {
        a = main(phone);
        mine = mineTab(a);
        return mine.requireView();
    }

    /** An unpaid order of goods 2 (东北五常大米, 69.00) on the server. */
    private Store.Order pendingOrder(int userId, int type, int teamId) {
        Store.Item i = new Store.Item();
        i.goodsId = 2;
        i.goodsNumber = 1;
        i.name = "东北五常大米 10斤";
        i.price = 69.0;
        // A fixed id and number; status 1 is unpaid, and type with teamId picks a plain order (1,
        // 0) or a group-buy order already in a team (2 and a team id).
        Store.Order o = new Store.Order();
        o.id = 9001;
        o.number = "202406010000001";
        o.userId = userId;
        o.shopId = 1;
        o.shopName = "优选旗舰店";
        o.type = type;
        o.teamId = teamId;
        o.status = 1;
        o.goods.add(i);
        // Goods and total price are both 69.0, the amount a balance payment takes.
        o.goodsPrice = o.allPrice = 69.0;
        o.createAt = "2024-06-01 10:00:00";
        // Added under the store's lock, as every change to the store in these tests.
        synchronized (store()) {
            store().orders.add(o);
        }
        return o;
    }

    @Test
    public void profileShowsNicknameMaskedPhoneAndLevel() {
        View v = open("13800000001");
        assertEquals("王小明", text(v, R.id.tv_nickname));
        // The phone's middle four digits are masked.
        assertEquals("138****0001", text(v, R.id.tv_phone));
        assertEquals("VIP", text(v, R.id.tv_level_icon));
        assertNotNull(((android.widget.ImageView) v.findViewById(R.id.iv_head_img)).getDrawable());
        synchronized (store()) {
            // A missing nickname shows the placeholder; this user's level 3 shows its own level
            // label.
            store().user("13800000004").name = null;
        }
        v = open("13800000004");
        assertEquals("暂无昵称", text(v, R.id.tv_nickname));
        assertEquals("省代", text(v, R.id.tv_level_icon));
    }

    @Test
    public void balancesAndCashOutToWithdraw() {
        View v = open("13800000001");
        assertEquals("0.00", text(v, R.id.tv_today_money));
        assertEquals("13.38", text(v, R.id.tv_total_money)); // the seed's earnings: 12.50 + 0.88
        assertEquals("0.00", text(v, R.id.tv_wait_receive_money));
        assertEquals("1000.00", text(v, R.id.tv_available_money));
        assertEquals("1000.00", text(v, R.id.tv_can_cash_out_money));
        click(v, R.id.tv_cash_out);
        // The withdraw screen gets the whole cashable amount, 1000.0.
        assertEquals(1000.0, started(a, WithdrawActivity.class).getDoubleExtra("withdraw_money", 0), 0);
    }

    @Test
    public void paysTheFirstPendingOrderFromTheBalance() {
        Store.Order o = pendingOrder(1, 1, 0);
        View v = open("13800000001");
        assertEquals(View.VISIBLE, v.findViewById(R.id.cl_wait_pay_order).getVisibility());
        assertEquals("东北五常大米 10斤", text(v, R.id.tv_product_name));
        assertEquals("￥69.00", text(v, R.id.tv_order_price));
        assertEquals("待付款", text(v, R.id.tv_order_status));

        // Pay now, then balance in the pay-type dialog, then the password dialog.
        click(v, R.id.tv_pay_rightnow);
        click(dialog(a, ChoosePayTypeDialog.class).requireView(), R.id.ll_balance_pay);
        PasswordInputDialog pwd = dialog(a, PasswordInputDialog.class);
        ((TextView) pwd.requireView().findViewById(R.id.input_password)).setText("123456");
        click(pwd.requireView(), R.id.action_confirm);
        // Both must hold: the card gone and 1000.00 − 69.00 = 931.00 available.
        waitFor(() -> v.findViewById(R.id.cl_wait_pay_order).getVisibility() == View.GONE && "931.00".equals(text(v, R.id.tv_available_money)));
        assertEquals(3, o.status); // paid, and the merchant shipped at once
        assertEquals(931.0, store().user("13800000001").balance, 0.001);
    }

    @Test
    public void pendingOrderCardHidesPayInATeamAndPayingAsksForAPassword() {
        pendingOrder(1, 2, 501); // a group-buy order already in a team
        View v = open("13800000001");
        assertEquals("拼团中", text(v, R.id.tv_order_status));
        // INVISIBLE, not GONE: the pay button keeps its room in the card.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.tv_pay_rightnow).getVisibility());

        synchronized (store()) {
            // Cleared so the next order is the only pending one.
            store().orders.clear();
        }
        Store.Order o = pendingOrder(1, 1, 0);
        v = open("13800000001");
        click(v, R.id.tv_pay_rightnow);
        click(dialog(a, ChoosePayTypeDialog.class).requireView(), R.id.ll_balance_pay);
        PasswordInputDialog pwd = dialog(a, PasswordInputDialog.class);
        // An empty password only toasts.
        click(pwd.requireView(), R.id.action_confirm);
        assertEquals("请输入密码", toast());
        ((TextView) pwd.requireView().findViewById(R.id.input_password)).setText("654321");
        click(pwd.requireView(), R.id.action_confirm);
        toastSays("支付密码错误");
        assertEquals(1, o.status);

        synchronized (store()) {
            store().orders.clear();
        }
        // The third seed user has no pay password, so tapping pay leads to setting one.
        pendingOrder(3, 1, 0);
        click(open("13800000003"), R.id.tv_pay_rightnow); // no pay password yet
        assertEquals("请先设置支付密码", toast());
        started(a, PayPwdActivity.class);
    }

    @Test
    public void newAvatarFromTheGalleryIsUploadedAndSaved() throws Exception {
        View v = open("13800000001");
        click(v, R.id.iv_head_img);
        started(a, PictureSelectorWeChatStyleActivity.class);

        // The gallery's answer: one picture, compressed, which on Android 10+ the library hands over as androidQToPath.
        File picture = new File(a.getCacheDir(), "picked.png");
        // The picture comes from the test server, so the bytes the upload stores can be compared
        // with it.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/img/picked.png").openStream()) {
            Files.write(picture.toPath(), in.readAllBytes());
        }
        LocalMedia m = new LocalMedia();
        m.setPath(picture.getAbsolutePath());
        m.setRealPath(picture.getAbsolutePath());
        m.setMimeType("image/png");
        m.setCompressed(true);
        m.setCompressPath(picture.getAbsolutePath());
        m.setAndroidQToPath(picture.getAbsolutePath());
        // Round-trips the list through an Intent, the way a picker result arrives.
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(m))));
        // Calls the result listener that opening the picker left in PictureSelectionConfig.
        PictureSelectionConfig.listener.onResult(result);
        // The new head URL names the upload; settle() lets the success toast show.
        waitFor(() -> store().user("13800000001").headUrl.contains("/img/up-"));
        settle();

        String url = store().user("13800000001").headUrl;
        // The upload key is the URL's last segment minus a four-character extension:
        // …/img/up-abc.png gives up-abc.
        byte[] stored = store().uploads.get(url.substring(url.lastIndexOf('/') + 1, url.length() - 4));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), stored);
        toastSays("头像设置成功");
    }

    @Test
    public void nicknameIsSetThroughTheDialogAndABlankOneIsRefused() {
        View v = open("13800000001");
        click(v, R.id.tv_nickname);
        // The dialog is opened from the fragment, so it sits in the fragment's child manager under
        // its class name.
        SetNickNameDialog d = (SetNickNameDialog) mine.getChildFragmentManager().findFragmentByTag(SetNickNameDialog.class.getName());
        // Confirming a blank name toasts and leaves the stored name as it was.
        click(d.requireView(), R.id.action_confirm);
        assertEquals("请输入昵称", toast());
        assertEquals("王小明", store().user("13800000001").name);

        ((TextView) d.requireView().findViewById(R.id.edit_nick_name)).setText(" 小明同学 ");
        click(d.requireView(), R.id.action_confirm);
        waitFor(() -> "小明同学".equals(text(v, R.id.tv_nickname)));
        assertEquals("小明同学", store().user("13800000001").name);
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        View v = open("13800000001");
        // Pairs of a view id and the screen its click starts.
        Object[][] shortcuts = {{R.id.tv_bill_detail, NewBillDetailActivity.class}, {R.id.ll_platform_reward, ReceiveRedEnvelopeActivity.class},
                {R.id.ll_share, ShareImgActivity.class}, {R.id.ll_rank, RankActivity.class}, {R.id.ll_qrcode, MyQrcodeActivity.class},
                {R.id.tv_level_icon, VipActivity.class}};
        for (Object[] s : shortcuts) {
            click(v, (Integer) s[0]);
            started(a, (Class<?>) s[1]);
        }
        int[] orders = {R.id.ll_all_order, R.id.ll_wait_pay, R.id.ll_wait_receive, R.id.ll_finished};
        // The list index is the orderType extra: 0 all, 1 awaiting payment, 2 awaiting receipt, 3
        // finished.
        for (int type = 0; type < 4; type++) {
            click(v, orders[type]);
            Intent i = started(a, OrderManagerActivity.class);
            assertEquals(type, i.getIntExtra("orderType", -1));
        }
    }
}
