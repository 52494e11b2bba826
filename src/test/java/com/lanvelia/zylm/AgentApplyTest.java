/*
 * Tests the agent application started from Mine's 代理申请 entry. The flow chooses an area in the
 * bottom dialog by search, submits, and checks the result screen the same entry opens afterwards.
 * The stored status of the user's latest application decides which panel shows: 2 shows ll_agree
 * and 3 shows ll_refuse. User 4, phone 13800000004, starts with no application. User 2 already
 * holds Nanshan, so user 4's application for it is refused.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.zylm.ui.activity.AgencyActivity;
import com.lanvelia.zylm.ui.activity.AgencyResultActivity;
import com.lanvelia.zylm.ui.dialog.AgentAddressBottomDialog;

import org.junit.Test;

import server.Store;

/** Apply for an area (AgentAddressBottomDialog type 2 with its search); the answer, as Mine's agent entry routes. */
public class AgentApplyTest extends ServiceSteps {

    private Store.Agent application(int userId) {
        // reduce keeps the last match, so the user's newest application is returned. It returns
        // null when there is none.
        return store().agents.stream().filter(a -> a.userId == userId).reduce((a, b) -> b).orElse(null);
    }

    private static int count(View dialogRoot) {
        // The dialog's area list size, taken from the adapter.
        return ((RecyclerView) dialogRoot.findViewById(R.id.rv_country)).getAdapter().getItemCount();
    }

    /** From Mine's agent entry, applies for the area the search finds by this word. */
    private MainActivity apply(String phone, String search, String area) {
        MainActivity main = main(phone);
        mineMenu(main, "代理申请");
        AgencyActivity form = follow(main, AgencyActivity.class);
        click(form, R.id.ll_select_area);
        View d = window(dialog(form, AgentAddressBottomDialog.class));
        // Waiting for all six areas ensures the list has loaded before the search replaces it.
        waitFor(() -> count(d) == 6); // every area an agent may hold
        ((TextView) d.findViewById(R.id.et_search)).setText(search);
        click(d, R.id.tv_search);
        // The search narrows the six areas to the single one whose name contains the word.
        waitFor(() -> count(d) == 1);
        clickText(d.findViewById(R.id.rv_country), area);
        click(form, R.id.btn_add);
        // The form finishes once the application is accepted; the success toast is checked after
        // that.
        waitFor(form::isFinishing);
        assertEquals("代理申请提交成功!", toast());
        return main;
    }

    @Test
    public void appliesForAFreeAreaFoundBySearch() {
        MainActivity main = apply("13800000004", "西湖", "西湖区");
        Store.Agent a = application(4);
        // The free area is stored with status 2, which the result screen shows as the agreed panel
        // with the area's full name.
        assertEquals(2, a.status);
        assertEquals("浙江省杭州市西湖区", a.areaName);
        // Mine's entry now routes to the answer.
        mineMenu(main, "代理申请");
        AgencyResultActivity result = follow(main, AgencyResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_agree).getVisibility());
        assertEquals("浙江省杭州市西湖区", ((TextView) result.findViewById(R.id.tv_your_area)).getText().toString());
    }

    @Test
    public void anApprovedAgentSeesItsArea() {
        MainActivity main = main("13800000002");
        mineMenu(main, "代理申请");
        AgencyResultActivity result = follow(main, AgencyResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_agree).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ll_refuse).getVisibility());
        assertEquals("广东省深圳市南山区", ((TextView) result.findViewById(R.id.tv_your_area)).getText().toString());
    }

    @Test
    public void anApplicationForATakenAreaIsRefused() {
        MainActivity main = apply("13800000004", "南山", "南山区");
        // A taken area is stored with status 3, and the result screen shows only the refusal
        // panel.
        assertEquals(3, application(4).status);
        mineMenu(main, "代理申请");
        AgencyResultActivity result = follow(main, AgencyResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_refuse).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ll_agree).getVisibility());
    }

    @Test
    public void aBlankSearchAndAMissingAreaAreRefused() {
        MainActivity main = main("13800000004");
        mineMenu(main, "代理申请");
        AgencyActivity form = follow(main, AgencyActivity.class);
        click(form, R.id.btn_add);
        assertEquals("请选择代理城市", toast());
        click(form, R.id.ll_select_area);
        View d = window(dialog(form, AgentAddressBottomDialog.class));
        waitFor(() -> count(d) == 6);
        ((TextView) d.findViewById(R.id.et_search)).setText("  ");
        click(d, R.id.tv_search);
        assertEquals("请输入搜索城市名称", toast());
        assertEquals(6, count(d));
        // Nothing was submitted, so user 4 still has no application.
        assertEquals(null, application(4));
    }
}
