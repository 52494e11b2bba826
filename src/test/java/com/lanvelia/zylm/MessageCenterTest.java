/*
 * Fills the message center through the app's own server API, then opens it from the home screen's
 * message icon and checks that 20 messages load first and the rest on scrolling to the end, with
 * the newest order message on top and the seed's system message last.
 */
package com.lanvelia.zylm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.ui.activity.MessageCenterActivity;
import com.lanvelia.zylm.ui.entity.User;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import server.Store;

public class MessageCenterTest extends MainControllerBase {

    /** A call to the server as the logged-in user (setting up a case the way an order's life would). */
    private static void api(String method, String path, String json) throws Exception {
        // Sent with the logged-in user's token; the path is appended to BASE_URL as given.
        HttpRequest req = HttpRequest.newBuilder(URI.create(NetworkService.BASE_URL + path)).header("Authorization", User.getToken())
                .header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(json)).build();
        String body = HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body();
        // The body doubles as the failure message, so a refused call shows the server's answer.
        assertTrue(body, body.contains("\"code\":200"));
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView only lays out rows near the screen, so scroll first; findViewByPosition
        // gives null for a row not laid out.
        list.scrollToPosition(position);
        settle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The seed's system and activity messages, and the order messages the server writes as orders change, by 20. */
    @Test
    public void showsTheMessagesPagedBy20() throws Exception {
        MainActivity main = main("13800000001");
        for (int i = 0; i < 18; i++) { // 18 orders placed and cancelled: 18 order messages, 21 in all
            api("POST", "order/app/order/save", "{\"addressId\":201,\"goods\":[{\"goodsId\":\"1\",\"goodsNumber\":1}],\"remark\":\"\"}");
            // The order just saved is the last one in the store; the PUT on its id cancels it.
            Store.Order o = store().orders.get(store().orders.size() - 1);
            api("PUT", "order/app/order/" + o.id, "{}");
        }
        click(main, R.id.iv_msg_icon);
        MessageCenterActivity a = follow(main, MessageCenterActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_msg_center);
        // 21 messages exist but one page holds 20.
        assertEquals(20, a.getMsgAdapter().getData().size());

        View first = row(list, 0);
        // The 18th order, placed last, heads the list: messages run newest first.
        Store.Order last = store().orders.get(17);
        assertEquals(View.VISIBLE, first.findViewById(R.id.cl_msg_order).getVisibility());
        assertEquals("订单消息", text(first, R.id.tv_msg_type_name_order));
        assertEquals("订单" + last.number + "已取消", text(first, R.id.tv_msg_content_order));
        assertTrue(((ImageView) first.findViewById(R.id.iv_img)).getDrawable() != null);

        row(list, a.getMsgAdapter().getItemCount() - 1); // the end of the first page asks for the next
        assertEquals(21, a.getMsgAdapter().getData().size());
        // Position 20, the 21st row, is the oldest: the seed's system message; position 18 comes
        // right after the 18 order messages.
        View oldest = row(list, 20);
        assertEquals(View.VISIBLE, oldest.findViewById(R.id.cl_msg_text).getVisibility());
        assertEquals("系统消息", text(oldest, R.id.tv_msg_type_name));
        assertEquals("欢迎使用本商城，平台将持续为您提供优质商品与服务", text(oldest, R.id.tv_msg_content));
        assertEquals("活动消息", text(row(list, 18), R.id.tv_msg_type_name));
    }
}
