/*
 * Pairs a name with an int resource id, both public and mutable.
 */
package com.lanvelia.zylm.ui.entity;

public class VipBannerBean {

    public String name;
    public int resID;

    public VipBannerBean(String name, int resID) {
        this.name = name;
        this.resID = resID;
    }

}
