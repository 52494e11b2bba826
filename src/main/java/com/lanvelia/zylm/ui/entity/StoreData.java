package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 商家注册数据
 */
public class StoreData {

    /**
     * useBalance : --
     * orders : [{"createAt":"2018-12-25 19:15:36","price":310,"status":
     * "微信支付"},{"createAt":"2018-12-25 15:02:30","price":
     * 11,"status":"微信支付"},{"createAt":"2018-12-26 13:11:35","price":
     * 27,"status":"微信支付"}]
     * allBalance : 430.0
     * orderNumber : 3
     * todayBalance : 27.0
     * drawList : [{"createAt":"2018-12-25 19:15:36","price":310},{"createAt":"2018-12-25 15:02:30",
     * "price":11},{"createAt":"2018-12-26 13:11:35","price":27}]
     */

    public String useBalance;
    public double allBalance;
    /**
     * 3 in the sample, matching the three listed orders.
     */
    public int orderNumber;
    public double todayBalance;
    /**
     * Date and price records. The orders list in the sample has no field here.
     */
    public List<StoreClearRecordData> drawList;
}
