package com.lanvelia.zylm.ui.entity;

/**
 * banner数据
 */
public class DataBean {

    /**
     * 是否为本地资源
     */
    public int imageRes;

    /**
     * 图片地址
     */
    public String imgUrl;

}
