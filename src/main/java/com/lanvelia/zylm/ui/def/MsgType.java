/*
 * Integer codes telling system, activity and order messages apart.
 */
package com.lanvelia.zylm.ui.def;

public @interface MsgType {

    //系统消息
    int SYS_MSG = 1;

    //活动消息
    int ACTIVITY_MSY = 2;

    //订单消息
    int ORDER_MSG = 3;

}
