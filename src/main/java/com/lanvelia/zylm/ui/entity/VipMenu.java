/*
 * Menu item holding a name, an enable flag and separate icon resource ids for its enabled and
 * disabled states.
 */
package com.lanvelia.zylm.ui.entity;

public class VipMenu {

    public String name;
    public int iconEnableRes;
    public int iconDisableRes;
    public boolean enable;

    public VipMenu(String name, int iconEnableRes, int iconDisableRes, boolean enable) {
        this.name = name;
        this.iconEnableRes = iconEnableRes;
        this.iconDisableRes = iconDisableRes;
        this.enable = enable;
    }
}
