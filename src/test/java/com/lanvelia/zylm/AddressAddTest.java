/*
 * Adds and edits shipping addresses for user 13800000001 from the list that Mine opens. Each test
 * checks the record saved in the store, then hands the form's result back to the list and checks
 * the reloaded rows. The region is picked in a bottom dialog one level at a time, province, city,
 * then district, and the stored ids and names for each level are verified. Row lookup and counting
 * come from AddressListTest's static helpers.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanvelia.zylm.ui.activity.AddressActivity;
import com.lanvelia.zylm.ui.activity.AddressAddActivity;
import com.lanvelia.zylm.ui.dialog.AddressBottomDialog;

import org.junit.Test;

import server.Store;

/** Add or edit from the list, which reloads on return; the form with the region chosen level by level. */
public class AddressAddTest extends ServiceSteps {

    /**
     * Waits for row 1, the second of the two stored addresses, so the fetch has been bound before
     * any test taps a row.
     */
    private AddressActivity list() {
        MainActivity main = main("13800000001");
        mineMenu(main, "收货地址");
        AddressActivity list = follow(main, AddressActivity.class);
        waitFor(() -> AddressListTest.row(list, 1) != null);
        return list;
    }

    /** The form's result back to the list, as Android delivers it. */
    private static void back(AddressActivity list, AddressAddActivity form) {
        // Request intent, result code and data are taken from the form's shadow, so the list's
        // result handling runs as if Android had returned them. settle then lets the reload run.
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
    }

    /**
     * Matches on the street line only. Returns null when no stored address has it.
     */
    private Store.Address saved(String detail) {
        return store().addresses.stream().filter(a -> detail.equals(a.address)).findFirst().orElse(null);
    }

    @Test
    public void addsAnAddressWithTheRegionChosenLevelByLevel() {
        AddressActivity list = list();
        click(list, R.id.tv_add_new_address);
        AddressAddActivity form = follow(list, AddressAddActivity.class);
        type(form, R.id.edit_name, "李四");
        type(form, R.id.edit_phone, "13912345678");
        type(form, R.id.edit_detail_address, "中山路9号");
        click(form, R.id.ll_city);
        AddressBottomDialog regions = dialog(form, AddressBottomDialog.class);
        View d = window(regions);
        // Every tap is on the same list, which then shows the next level, so the three names must
        // come in province, city, district order.
        clickText(d.findViewById(R.id.rv_country), "浙江省");
        clickText(d.findViewById(R.id.rv_country), "宁波市");
        clickText(d.findViewById(R.id.rv_country), "海曙区");
        click(d, R.id.iv_close);
        assertEquals("浙江省宁波市海曙区", ((TextView) form.findViewById(R.id.tv_city_address)).getText().toString());
        // Switches default on. Afterwards user 1 must still have exactly one default address in
        // the store.
        click(form, R.id.sc_default);
        click(form, R.id.btn_save);
        waitFor(form::isFinishing);

        Store.Address a = saved("中山路9号");
        assertEquals("李四", a.name);
        assertEquals("13912345678", a.phone);
        assertEquals(330000, a.provinceId);
        assertEquals("浙江省", a.provinceName);
        assertEquals(330200, a.cityId);
        assertEquals("宁波市", a.cityName);
        assertEquals(330203, a.area);
        assertEquals("海曙区", a.areaName);
        assertEquals(1, a.isDefault);
        assertEquals(1, store().addresses.stream().filter(x -> x.userId == 1 && x.isDefault == 1).count());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // After the reload, the new default is first, and the count is 3: the two stored addresses
        // plus this one.
        back(list, form);
        AddressListTest.awaitRow(list, 0, "浙江省宁波市海曙区中山路9号");
        assertEquals(3, AddressListTest.rows(list));
    }

    @Test
    public void editsAnAddressKeepingItsRegion() {
        AddressActivity list = list();
        // Row 1 is the non-default address, id 202, whose street line is 文三路2号.
        click(AddressListTest.row(list, 1), R.id.ll_edit);
        AddressAddActivity form = follow(list, AddressAddActivity.class);
        assertEquals("文三路2号", ((TextView) form.findViewById(R.id.edit_detail_address)).getText().toString());
        type(form, R.id.edit_name, "王大明");
        type(form, R.id.edit_detail_address, "文三路88号");
        click(form, R.id.btn_save);
        waitFor(form::isFinishing);

        Store.Address a = saved("文三路88号");
        assertEquals(202, a.id);
        assertEquals("王大明", a.name);
        assertEquals("浙江省", a.provinceName);
        assertEquals(330106, a.area);
        // Only the name and street changed. The region, area 330106 and the non-default flag come
        // back as they were.
        assertEquals(0, a.isDefault);

        back(list, form);
        AddressListTest.awaitRow(list, 1, "浙江省杭州市西湖区文三路88号");
        assertTrue(texts(AddressListTest.row(list, 1)).contains("王大明"));
        // Still two rows, because the edit replaced record 202 instead of adding one.
        assertEquals(2, AddressListTest.rows(list));
    }
}
