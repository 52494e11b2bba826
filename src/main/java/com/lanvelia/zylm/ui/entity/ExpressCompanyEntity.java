package com.lanvelia.zylm.ui.entity;

/**
 * 快递列表
 */
public class ExpressCompanyEntity {

    /**
     * id : 3
     * expressName : 韵达
     * expressCode : yd
     */

    public String id;
    public String expressName;
    /**
     * Short company code, like yd in the sample, kept apart from the display name.
     */
    public String expressCode;
}
