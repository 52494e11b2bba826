/*
 * Tops up a fuel card through RefuelRechargeActivity. One test fills name, card number and phone,
 * picks 200 and pays by balance, then checks the records the server keeps. The other taps recharge
 * as the fields fill in, pinning the order of the refusals.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanvelia.zylm.ui.activity.RefuelRechargeActivity;
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog;

import org.junit.Test;

import server.Store;

/** Top up a fuel card from the home menu: name, card number, phone, amount, then the pay flow. */
public class TopupRefuelTest extends ServiceSteps {

    private RefuelRechargeActivity open() {
        MainActivity main = main("13800000001");
        homeMenu(main, "加油充值");
        return follow(main, RefuelRechargeActivity.class);
    }

    @Test
    public void topsUpAFuelCardByBalance() {
        RefuelRechargeActivity a = open();
        type(a, R.id.edit_input_name, "王小明");
        type(a, R.id.edit_input_card_number, "1000113200001234");
        type(a, R.id.edit_input_phone_number, "13800000001");
        clickText(a.findViewById(R.id.rv_select_List), "200元");
        click(a, R.id.tv_recharge);
        payByBalance(a, "123456");

        waitFor(() -> "加油充值提交成功".equals(toast()));
        // The 200 top-up charges 196, so 1000 becomes 804, matching the bill's price below.
        assertEquals(804.0, store().user(1).balance, 1e-9);
        Store.Topup t = store().topups.get(0);
        assertEquals(3, t.type);
        assertEquals("油卡 1000113200001234", t.target);
        assertEquals("1", t.status);
        assertTrue(store().bills.stream().anyMatch(b -> b.userId == 1 && b.type == 3 && b.price == 196.0));
        // The card number field is cleared after success.
        assertEquals("", ((TextView) a.findViewById(R.id.edit_input_card_number)).getText().toString());
    }

    @Test
    public void eachRequiredFieldIsRefused() {
        RefuelRechargeActivity a = open();
        click(a, R.id.tv_recharge);
        assertEquals("请输入姓名", toast());
        type(a, R.id.edit_input_name, "王小明");
        tapAgain(a, R.id.tv_recharge);
        assertEquals("请输入加油卡号", toast());
        type(a, R.id.edit_input_card_number, "1000113200001234");
        // A seven-digit number passes the presence check but fails the phone format check.
        type(a, R.id.edit_input_phone_number, "1380000");
        tapAgain(a, R.id.tv_recharge);
        assertEquals("请输入正确格式的手机号码", toast());
        type(a, R.id.edit_input_phone_number, "13800000001");
        tapAgain(a, R.id.tv_recharge);
        assertEquals("请选择充值金额", toast());
        assertEquals(null, dialog(a, ChoosePayTypeDialog.class));
        // With the amount missing, the pay dialog never opens and no top-up is stored.
        assertTrue(store().topups.isEmpty());
    }
}
