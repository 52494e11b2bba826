package com.lanvelia.zylm.ui.entity;

public class BillDataEntity {

    /**
     * createAt : 2018-12-25 15:54:21
     * price : 100.0
     * type : 2
     */

    public String createAt;
    /**
     * Boxed Double, so it may be null; check before unboxing.
     */
    public Double price;
    public String type;

    //1:收入 2:提现 3:消费(消费时，必须填此字段，收入时，不返回此字段) 5:下级赚取   6:退款(退货时，必须填此字段)
    public String remark;

    //json
    public String style;

}
