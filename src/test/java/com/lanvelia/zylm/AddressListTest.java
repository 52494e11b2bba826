/*
 * Tests the address list that Mine opens for user 13800000001, who starts with two addresses: 201,
 * the default, and 202. The cases are its order and default mark, setting a default, deleting, the
 * empty state, and choosing an address for an order made from the cart. Rows are read through the
 * RecyclerView's view holders, which exist only once the adapter has bound them. That is why tests
 * wait for them instead of reading at once. The static helpers are shared with other address and
 * agent tests.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.zylm.ui.activity.AddressActivity;
import com.lanvelia.zylm.ui.activity.ConfirmOrderActivity;
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog;
import com.lanvelia.zylm.ui.fragment.ShoppingCartFragment;

import org.junit.Test;

import java.util.List;

import server.Store;

/** The list from Mine's menu, the default, delete, an order picks one. */
public class AddressListTest extends ServiceSteps {

    /**
     * Waits for row 1, since the second row appears only after the fetched list is bound.
     */
    private AddressActivity open() {
        MainActivity main = main("13800000001");
        mineMenu(main, "收货地址");
        AddressActivity list = follow(main, AddressActivity.class);
        waitFor(() -> row(list, 1) != null);
        return list;
    }

    /** The row shown at this position, or null while there is none. */
    static View row(AddressActivity list, int i) {
        // findViewHolderForAdapterPosition gives null for a position not laid out yet. Callers
        // inside waitFor rely on that null.
        RecyclerView.ViewHolder h = ((RecyclerView) list.findViewById(R.id.rv_address)).findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /** Waits until the row at this position shows this text. */
    static void awaitRow(AddressActivity list, int i, String text) {
        // The null check comes first, so the texts are read only once the row exists.
        waitFor(() -> row(list, i) != null && texts(row(list, i)).contains(text));
    }

    static int rows(AddressActivity list) {
        // Counts the adapter's items, which can exceed the rows actually laid out.
        return ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount();
    }

    /**
     * Returns null once the address is deleted from the store.
     */
    private Store.Address address(int id) {
        return store().addresses.stream().filter(a -> a.id == id).findFirst().orElse(null);
    }

    @Test
    public void listsTheUsersAddressesDefaultFirst() {
        AddressActivity list = open();
        assertEquals(2, rows(list));
        assertTrue(texts(row(list, 0)).contains("广东省深圳市南山区科技园路1号"));
        assertTrue(((CheckedTextView) row(list, 0).findViewById(R.id.ck_default)).isChecked());
        assertTrue(texts(row(list, 1)).contains("浙江省杭州市西湖区文三路2号"));
        assertFalse(((CheckedTextView) row(list, 1).findViewById(R.id.ck_default)).isChecked());
    }

    @Test
    public void settingADefaultClearsTheOldOne() {
        AddressActivity list = open();
        click(row(list, 1), R.id.ck_default);
        // The list is fetched again: the new default comes first, alone checked.
        awaitRow(list, 0, "浙江省杭州市西湖区文三路2号");
        // In the store, the flag moved from 201 to 202, so just one address stays default.
        assertEquals(1, address(202).isDefault);
        assertEquals(0, address(201).isDefault);
        assertTrue(((CheckedTextView) row(list, 0).findViewById(R.id.ck_default)).isChecked());
        assertFalse(((CheckedTextView) row(list, 1).findViewById(R.id.ck_default)).isChecked());
    }

    @Test
    public void aDeletedAddressLeavesTheList() {
        AddressActivity list = open();
        click(row(list, 1), R.id.ll_delete);
        // The count drops from 2 to 1, and the row left is the Shenzhen default.
        waitFor(() -> rows(list) == 1);
        assertEquals(null, address(202));
        assertTrue(texts(row(list, 0)).contains("广东省深圳市南山区科技园路1号"));
    }

    /** With no address saved, only the empty view's button offers to add one. */
    @Test
    public void withNoAddressOnlyTheEmptyViewOffersToAdd() {
        synchronized (store()) {
            // Cleared under the store's lock before the screen opens, so its first fetch returns
            // nothing.
            store().addresses.clear();
        }
        MainActivity main = main("13800000001");
        mineMenu(main, "收货地址");
        AddressActivity list = follow(main, AddressActivity.class);
        // With no row to wait for, the test settles instead.
        settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_add_newaddress).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_add_new_address).getVisibility());
    }

    @Test
    public void anOrderPicksTheChosenAddress() {
        MainActivity main = main("13800000001");
        click(main, R.id.rb_cart);
        // The cart fragment is taken from Mine's fragments. The test then waits until the cup item
        // shows, meaning the cart has loaded.
        View cart = fragment(main, ShoppingCartFragment.class).getView();
        waitFor(() -> find(cart, "不锈钢保温杯") != null);
        click(cart, R.id.ll_check_all);
        click(cart, R.id.tv_submit);
        ConfirmOrderActivity confirm = follow(main, ConfirmOrderActivity.class);
        TextView shown = confirm.findViewById(R.id.tv_address);
        // The confirm screen first shows the default address's street line, 科技园路1号.
        waitFor(() -> "科技园路1号".contentEquals(shown.getText()));

        click(confirm, R.id.cl_location);
        AddressActivity list = follow(confirm, AddressActivity.class);
        awaitRow(list, 1, "浙江省杭州市西湖区文三路2号");
        // Tapping the row itself, not its edit or delete controls, picks the address. The list
        // finishes at once, and its result is handed to the confirm screen by hand.
        row(list, 1).performClick();
        assertTrue(list.isFinishing());
        shadowOf(confirm).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
        assertEquals("文三路2号", shown.getText().toString());

        click(confirm, R.id.tv_submit);
        // The pay-type dialog appearing is what shows the order request has returned.
        waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag(ChoosePayTypeDialog.class.getName()) != null);
        List<Store.Order> orders = store().orders;
        assertEquals(2, orders.size()); // one per shop of the cart
        // Each order stores the full chosen address, from province down to street.
        for (Store.Order o : orders) assertEquals("浙江省杭州市西湖区文三路2号", o.address);
    }

    /**
     * Returns the first of Mine's fragments of this class, and fails the test when none is
     * attached.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
