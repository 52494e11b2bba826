package com.lanvelia.zylm.ui.entity;

public class RefundConfigEntity {

    /**
     * id : 1
     * content : 收到破损货物
     * type :
     */

    public int id;
    public String content;
    /**
     * The sample sends an empty type, so code must handle empty text.
     */
    public String type;
}
