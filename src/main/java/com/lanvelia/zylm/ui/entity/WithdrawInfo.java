/*
 * Holds the Alipay account, the account name and a numeric level.
 */
package com.lanvelia.zylm.ui.entity;

/**
 * 我的】-【提现】-【第一次绑定手机时】绑定支付宝
 */
public class WithdrawInfo {
    public String aliAccount;
    public String aliName;
    public double level;
}
