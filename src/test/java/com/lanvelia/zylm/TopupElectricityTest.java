/*
 * Pays an electricity bill end to end. open() goes from the home menu to ElectricityChargeActivity
 * and switches to the tab that shows the ID field. province() chooses from
 * AgentAddressBottomDialog, then the fields are typed before the balance payment. The first test
 * traces the server's records after paying. The second taps recharge with one more field filled
 * each time, pinning the order of the validation messages.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.zylm.ui.activity.ElectricityChargeActivity;
import com.lanvelia.zylm.ui.dialog.AgentAddressBottomDialog;
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog;

import org.junit.Test;

import server.Store;

/**
 * Pay an electricity bill from the home menu: the grid company tab, the province (AgentAddressBottomDialog type 1),
 * house number and name, phone, amount, then the pay flow.
 */
public class TopupElectricityTest extends ServiceSteps {

    private ElectricityChargeActivity open() {
        MainActivity main = main("13800000001");
        homeMenu(main, "电费缴纳");
        ElectricityChargeActivity a = follow(main, ElectricityChargeActivity.class);
        // Selecting this tab makes the ID-last-six field visible, which both tests then fill.
        clickText(a.findViewById(R.id.tab_mode), "南方电网");
        assertEquals(View.VISIBLE, a.findViewById(R.id.edit_input_idcard_last6).getVisibility());
        return a;
    }

    private static void province(ElectricityChargeActivity a, String name) {
        click(a, R.id.tv_province);
        View d = window(dialog(a, AgentAddressBottomDialog.class));
        assertEquals(View.GONE, d.findViewById(R.id.ll_search).getVisibility());
        // The province list arrives by request, so the test waits until it holds five entries
        // before tapping one.
        waitFor(() -> ((RecyclerView) d.findViewById(R.id.rv_country)).getAdapter().getItemCount() == 5);
        clickText(d.findViewById(R.id.rv_country), name);
    }

    @Test
    public void paysABillOfTheSouthernGridByBalance() {
        ElectricityChargeActivity a = open();
        province(a, "浙江省");
        assertEquals("浙江省", ((TextView) a.findViewById(R.id.tv_province)).getText().toString());
        type(a, R.id.edit_input_house_number, "0512345678");
        type(a, R.id.edit_input_house_name, "王小明");
        type(a, R.id.edit_input_phone_number, "13800000001");
        type(a, R.id.edit_input_idcard_last6, "011234");
        clickText(a.findViewById(R.id.rv_select_List), "100元");
        click(a, R.id.tv_recharge);
        payByBalance(a, "123456");

        waitFor(() -> "电费充值提交成功".equals(toast()));
        // The starting balance of 1000 less the 100 bill leaves 900.
        assertEquals(900.0, store().user(1).balance, 1e-9);
        Store.Topup t = store().topups.get(0);
        assertEquals(4, t.type);
        // target joins the province, a literal label and the house number, separated by spaces.
        assertEquals("浙江省 户号 0512345678", t.target);
        assertEquals("1", t.status);
        assertTrue(store().bills.stream().anyMatch(b -> b.userId == 1 && b.type == 7 && b.price == 100.0));
        // The province text empties after success, showing the form was reset.
        assertEquals("", ((TextView) a.findViewById(R.id.tv_province)).getText().toString());
    }

    @Test
    public void eachMissingFieldIsRefusedWithItsMessage() {
        ElectricityChargeActivity a = open();
        click(a, R.id.tv_recharge);
        assertEquals("请输入户号", toast());
        type(a, R.id.edit_input_house_number, "0512345678");
        // tapAgain idles two seconds first; a plain click within a second of the last one would be
        // dropped, and the toast would not change.
        tapAgain(a, R.id.tv_recharge);
        assertEquals("请输入户名", toast());
        type(a, R.id.edit_input_house_name, "王小明");
        tapAgain(a, R.id.tv_recharge);
        assertEquals("请输入正确格式的手机号码", toast());
        type(a, R.id.edit_input_phone_number, "13800000001");
        tapAgain(a, R.id.tv_recharge);
        assertEquals("请选择省份", toast());
        province(a, "广东省");
        tapAgain(a, R.id.tv_recharge);
        assertEquals("请输入户主身份证后6位", toast());
        type(a, R.id.edit_input_idcard_last6, "011234");
        tapAgain(a, R.id.tv_recharge);
        // The checks run in this order: house number, name, phone format, province, ID last six,
        // amount. With the amount still missing, no pay dialog opens and nothing is recorded.
        assertEquals("请选择充值金额", toast());
        assertEquals(null, dialog(a, ChoosePayTypeDialog.class));
        assertTrue(store().topups.isEmpty());
    }
}
