package com.lanvelia.zylm.ui.entity;

/**
 * 充值中的优惠券实体
 */
public class RechargeCouponEntity {

    /**
     * name : 充值
     * type : 1
     * count : 1
     * id : 123
     * price : 100
     */

    public String name;
    public int type; //类型：1.满1减1 三种（满二减一），（满3减2），（满4减3）
    public int count; //数量
    public String id; //卡券id
    /**
     * Coins are held as a double; the sample sends a whole 100.
     */
    public double price;//金币

}
