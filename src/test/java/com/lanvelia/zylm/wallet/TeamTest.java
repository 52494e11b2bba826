/*
 * Covers three Mine entries for user 13800000001 and others: the income ranking, the team summary
 * and member list, and calling a number through PhoneDialog. One test adds 16 members straight
 * into the Store to reach a second page of the list.
 */
package com.lanvelia.zylm.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.MyTeamActivity;
import com.lanvelia.zylm.ui.activity.RankActivity;
import com.lanvelia.zylm.ui.dialog.PhoneDialog;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import server.Store;

/** The income ranking (Mine 排行榜); the team (Mine menu 团队信息) and calling one of it. */
public class TeamTest extends MineTestBase {

    private MyTeamActivity team() {
        MainActivity main = mine("13800000001");
        mineMenu(main, "团队信息");
        return follow(main, MyTeamActivity.class);
    }

    /** Users ordered by their income, which a red packet just opened adds to. */
    @Test
    public void rankingByIncome() {
        // Opens a packet for 13800000003 first, so his income is no longer zero; he is listed as
        // 赵新人 with 1.00.
        assertEquals(200, api("13800000003", "POST", "userorg/app/userred", "{}").get("code").getAsInt());
        MainActivity main = mine("13800000003");
        click(main, R.id.ll_rank);
        RankActivity rank = follow(main, RankActivity.class);
        List<String> rows = rows(rank.findViewById(R.id.rv_rank));
        // Row 0 is the header. The first three users are shown without a rank number, and the 4th
        // and 5th with one.
        assertEquals(Arrays.asList("排名 用户 收益（元）", "周老板 88.00", "李店长 36.00", "王小明 13.38", "4 赵新人 1.00", "5 孙小红 0.00"), rows);
    }

    /** The recommender and the counts, the direct and indirect members, newest first. */
    @Test
    public void teamSummaryAndMembers() {
        MyTeamActivity t = team();
        assertEquals("推荐人：李店长", text(t, R.id.tv_recommend_man));
        assertEquals("手机号：138****0002", text(t, R.id.tv_recommend_phone));
        // The total of 2 is one direct member plus one indirect member.
        assertEquals("2", text(t, R.id.tv_zong_renshu));
        assertEquals("1", text(t, R.id.tv_zhitui_renshu));
        assertEquals("1", text(t, R.id.tv_jiantui_renshu));
        // Sorted by registration time: 2024-06-18 comes before 2024-05-08. Phone numbers are
        // masked in the middle four digits.
        assertEquals(Arrays.asList("昵称 手机号 类型 注册时间", "孙小红 138****0005 间推 2024-06-18 19:45:00",
                "赵新人 138****0003 直推 2024-05-08 14:20:00"), rows(t.findViewById(R.id.rv_team)));
    }

    /** Pages of 15 members, the next when the list's end is reached. */
    @Test
    public void membersPagedBy15() {
        // The store is locked while its user list is changed, as with the other direct edits to it
        // in these tests.
        synchronized (store()) {
            // Adds 16 members invited by user 1, with ids 90000 to 90015 and phones 13900000010 to
            // 13900000025. They register at 2024-07-01 10:00 to 10:15, so all are newer than the
            // two existing members.
            for (int i = 0; i < 16; i++) {
                Store.User u = new Store.User();
                u.id = 90000 + i;
                u.phone = "139000000" + (10 + i);
                u.name = "新成员" + i;
                u.inviterId = 1;
                u.createAt = String.format("2024-07-01 10:%02d:00", i);
                store().users.add(u);
            }
        }
        MyTeamActivity t = team();
        RecyclerView list = t.findViewById(R.id.rv_team);
        // 16 new plus 2 existing members makes 18, but the first page holds only 15.
        assertEquals(15, list.getAdapter().getItemCount() - 2); // the header and the load-more row
        assertEquals("18", text(t, R.id.tv_zong_renshu));
        // Laying out the list and settling lets it reach its end, so the next page is loaded.
        layout(list.getRootView());
        settle();
        List<String> rows = rows(list);
        // Index 0 is the header, so index 18 is the 18th and oldest member.
        assertEquals("赵新人 138****0003 直推 2024-05-08 14:20:00", rows.get(18));
    }

    /** The recommender's and a member's number go to the dialer through PhoneDialog. */
    @Test
    public void callThroughPhoneDialog() {
        MyTeamActivity t = team();
        click(t, R.id.ll_recommend_phone);
        View d = window(dialog(t, PhoneDialog.class));
        // The dialog shows the full number, unlike the masked one on the page.
        assertEquals("13800000002", text(d, R.id.tv_phone));
        click(d, R.id.tv_call);
        Intent dial = shadowOf(t).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        // The click goes to the phone view inside 孙小红's row, which shows 138****0005. The dialog
        // must show the full number.
        row(t.findViewById(R.id.rv_team), "孙小红").findViewById(R.id.tv_phone).performClick();
        d = window(dialog(t, PhoneDialog.class));
        assertEquals("13800000005", text(d, R.id.tv_phone));
        click(d, R.id.tv_call);
        assertEquals("tel:13800000005", shadowOf(t).getNextStartedActivity().getDataString());
    }
}
