/*
 * One selectable bill filter option, pairing a label with a numeric type code plus a mutable
 * checked flag.
 */
package com.lanvelia.zylm.ui.entity;

public class BillFilterTypeBean {

    //比如：消费，充值，提现等
    public String name;

    //1:收入 2:提现 3:消费 4:退款
    public int filterType;

    public boolean isChecked;

    public BillFilterTypeBean(String name, int filterType) {
        this.name = name;
        this.filterType = filterType;
    }

}
