/*
 * Tops up a phone through PhoneRechargeActivity, with the store's user 1 as the payer read by
 * topups() and balance(). The tests cover a fast balance payment, an Alipay order left unpaid, the
 * amount and phone checks, a wrong pay password and a double tap. The unchanged-balance assertions
 * show each test starts from a balance of 1000.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.zylm.ui.activity.PhoneRechargeActivity;
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import server.Store;

/** Top up a phone from the home menu: an amount, slow or fast, the number, then balance or Alipay. */
public class TopupPhoneTest extends ServiceSteps {

    private PhoneRechargeActivity open() {
        MainActivity main = main("13800000001");
        homeMenu(main, "话费充值");
        return follow(main, PhoneRechargeActivity.class);
    }

    private List<Store.Topup> topups() {
        // Only user 1's records, in store order, so get(0) is that user's first top-up.
        return store().topups.stream().filter(t -> t.userId == 1).collect(Collectors.toList());
    }

    private double balance() {
        return store().user(1).balance;
    }

    @Test
    public void topsUpAPhoneByBalanceFast() {
        PhoneRechargeActivity a = open();
        // The amount choices arrive by request; the test waits for all four before choosing one.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_select_List)).getAdapter().getItemCount() == 4);
        clickText(a.findViewById(R.id.rv_select_List), "50元");
        clickText(a.findViewById(R.id.tab_mode), "快速充值到账");
        type(a, R.id.edit_input, "13911112222");
        click(a, R.id.tv_recharge);
        payByBalance(a, "123456");

        waitFor(() -> "话费充值提交成功!".equals(toast()));
        // A 50 yuan top-up charges 49.7, so 1000 becomes 950.3; the tolerance absorbs
        // floating-point error in that subtraction.
        assertEquals(950.3, balance(), 1e-9);
        Store.Topup t = topups().get(0);
        assertEquals("13911112222 快充", t.target);
        assertEquals("1", t.status);
        assertTrue(store().bills.stream().anyMatch(b -> b.userId == 1 && b.type == 1 && b.price == 49.7 && b.remark.contains("13911112222")));
        assertEquals("", ((TextView) a.findViewById(R.id.edit_input)).getText().toString());
    }

    @Test
    public void anAlipayTopUpGetsAnOrderStringAndStaysUnpaid() {
        PhoneRechargeActivity a = open();
        // No mode tab is tapped, so the default mode applies, which is why the target ends in 慢充.
        clickText(a.findViewById(R.id.rv_select_List), "30元");
        type(a, R.id.edit_input, "13911112222");
        click(a, R.id.tv_recharge);
        click(window(dialog(a, ChoosePayTypeDialog.class)), R.id.ll_aliPay);
        waitFor(() -> "用户取消支付".equals(toast())); // the Alipay stand-in answers unpaid
        Store.Topup t = topups().get(0);
        assertEquals("13911112222 慢充", t.target);
        // Status "0" records an unpaid order, and the balance is untouched.
        assertEquals("0", t.status);
        assertEquals(1000.0, balance(), 1e-9);
    }

    @Test
    public void anEmptyPhoneOrNoAmountIsRefused() {
        PhoneRechargeActivity a = open();
        type(a, R.id.edit_input, "13911112222");
        click(a, R.id.tv_recharge);
        // With a number typed but no amount chosen, the amount check fires first.
        assertEquals("请选择充值金额", toast());
        clickText(a.findViewById(R.id.rv_select_List), "30元");
        // Two spaces are refused as an empty number.
        type(a, R.id.edit_input, "  ");
        tapAgain(a, R.id.tv_recharge);
        assertEquals("请输入手机号码", toast());
        assertEquals(null, dialog(a, ChoosePayTypeDialog.class));
    }

    @Test
    public void aWrongPayPasswordLeavesTheBalanceWhole() {
        PhoneRechargeActivity a = open();
        clickText(a.findViewById(R.id.rv_select_List), "50元");
        type(a, R.id.edit_input, "13911112222");
        click(a, R.id.tv_recharge);
        // 654321 differs from the pay password 123456 used in the other tests.
        payByBalance(a, "654321");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertEquals(1000.0, balance(), 1e-9);
        assertTrue(topups().isEmpty());
    }

    @Test
    public void aDoubleTapPaysOnce() {
        PhoneRechargeActivity a = open();
        clickText(a.findViewById(R.id.rv_select_List), "50元");
        type(a, R.id.edit_input, "13911112222");
        click(a, R.id.tv_recharge);
        // This second click comes within a second of the first, so only one pay dialog fragment
        // may exist.
        click(a, R.id.tv_recharge);
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChoosePayTypeDialog).count());
        payByBalance(a, "123456");
        waitFor(() -> "话费充值提交成功!".equals(toast()));
        // Settling lets queued work finish before counting, so a second payment would show up as
        // two records.
        settle();
        assertEquals(1, topups().size());
        assertEquals(950.3, balance(), 1e-9);
    }
}
