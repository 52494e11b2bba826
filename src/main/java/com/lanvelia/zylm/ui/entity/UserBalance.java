/*
 * Plain holder for four money amounts; each is a boxed Double and may be null.
 */
package com.lanvelia.zylm.ui.entity;

public class UserBalance {

    /**
     * 已到账总金额
     */
    public Double allMoney;

    /**
     * 待收益
     */
    public Double stayMoney;

    /**
     * 已到账今日收益金额
     */
    public Double dayMoney;

    /**
     * 账户余额，可提现部分
     */
    public Double accountBalance;

}
