package com.lanvelia.zylm.ui.entity;

public class RechargeEntity {

    /**
     * name123 : name
     * faceValue : 10000
     * count : 20202
     */

    //充值名称
    public String name;

    //面值(充值金额)
    public double faceValue;

    //金币数量
    public int count;

    /**
     * Absent from the sample above, so it stays null when not sent.
     */
    public String userArrange;
}
