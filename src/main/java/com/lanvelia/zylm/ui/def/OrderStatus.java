package com.lanvelia.zylm.ui.def;

/**
 * Zero means deleted, so entities default status to -1, not 0.
 */
public @interface OrderStatus {

    //已删除
    int ORDER_DELETE = 0;

    //待付款
    int ORDER_WAIT_PAY = 1;

    //待发货(已支付)
    int ORDER_WAIT_SEND = 2;

    //待收货(已发货)
    int ORDER_WAIT_RECEIVE = 3;

    //完成
    int ORDER_FINISH = 4;

    //待评价(已收货)
    int ORDER_WAIT_COMMENT = 5;

    //已取消
    int ORDER_CANCEL = 6;

}
