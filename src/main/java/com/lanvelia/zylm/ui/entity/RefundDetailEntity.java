package com.lanvelia.zylm.ui.entity;

import java.util.List;

public class RefundDetailEntity {

    /**
     * backMoney : 0.0
     * cause : 不喜欢
     * logs : [{"createAt":"2018-01-01 09:09:09.009","id":"1","message":"weaol","orderId":"1","type":"1"}]
     * number : --
     * orderId : 1
     * remark : 
     * url : 
     * urlShop : 
     * backStatus : 1
     */

    public String backMoney;
    public String cause;
    public String number;
    public String orderId;
    public String remark;
    public String url;
    public String urlShop;
    /**
     * Starts at -1, so a missing status matches none of the codes 1 to 5.
     */
    public int backStatus = -1; //1.审核中，2：待发货(拒绝发货) 3：待退款，4：已拒绝，5：退款完成
    public List<LogsBean> logs;

    /**
     * One progress entry; every field is text, including type and the timestamp with milliseconds.
     */
    public static class LogsBean {
        /**
         * createAt : 2018-01-01 09:09:09.009
         * id : 1
         * message : weaol
         * orderId : 1
         * type : 1
         */

        public String createAt;
        public String id;
        public String message;
        public String orderId;
        public String type;
    }
}
