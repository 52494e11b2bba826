package com.lanvelia.zylm.ui.entity;

/**
 * 加油充值实体类
 */
public class RefuelRechargeEntity {

    /**
     * name : 充值一千
     * type : 1
     * id : 1
     * price : 1000
     */

    public String name;
    public int type; //1或2
    /**
     * The id is text; compare it with equals, not ==.
     */
    public String id;
    public double price; //价格

    //辅助变量
    public boolean isChecked;

}
