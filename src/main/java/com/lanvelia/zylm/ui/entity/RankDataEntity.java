package com.lanvelia.zylm.ui.entity;

public class RankDataEntity {

    /**
     * headUrl : 12.png
     * name : 啦啦啦
     * allPrice : 300
     * userId : 1
     */

    public double allPrice;
    public String headUrl;
    public String name;
    /**
     * Boxed, so it may be null and needs a check before unboxing.
     */
    public Integer userId;

}
