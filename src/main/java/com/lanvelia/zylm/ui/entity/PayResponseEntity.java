package com.lanvelia.zylm.ui.entity;

/**
 * 统一 支付
 */
public class PayResponseEntity {

    /**
     * payCode : 1111111111
     * payType : 0
     */

    public String payCode;
}
