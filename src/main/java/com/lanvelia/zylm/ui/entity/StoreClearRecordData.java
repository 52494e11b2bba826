/*
 * One drawList entry of StoreData, holding a time string and a double amount.
 */
package com.lanvelia.zylm.ui.entity;

public class StoreClearRecordData {

    /**
     * createAt : 2018-12-25 19:15:36
     * price : 310.0
     */

    public String createAt;
    public double price;
}
