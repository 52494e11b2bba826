package com.lanvelia.zylm.ui.entity;

/**
 * 可提现实体对象
 */
public class WithDrawServiceEntity {

    /**
     * "withdrawal": "可提现金额",
     * "withdrawalPrice": 可提现金额(数字类型)
     */

    public String withdrawal;
    public double withdrawalPrice;

    /**
     * price is separate from withdrawalPrice. Neither is derived from the other here.
     */
    public double price;
}
