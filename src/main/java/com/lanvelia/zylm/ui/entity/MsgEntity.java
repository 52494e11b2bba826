package com.lanvelia.zylm.ui.entity;

/**
 * 信息通用实体类
 */
public class MsgEntity {

    /**
     * createAt : 2019-01-10 11:25:24
     * id : 1
     * message : dfgfhkl
     * type : 1
     */

    public String createAt;
    public int id;
    public String message;
    /**
     * Matches MsgType: 1 is system, 2 activity and 3 order.
     */
    public int type;

    //type=3 orderId
    public String orderId;
    //type=3 oderImage
    public String oderImage;
}
