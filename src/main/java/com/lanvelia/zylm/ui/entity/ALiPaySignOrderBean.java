/*
 * Holds a single payCode string, which toString renders as ALiPaySignOrderBean{payCode='...'}.
 */
package com.lanvelia.zylm.ui.entity;

public class ALiPaySignOrderBean {

    public String payCode;

    @Override
    public String toString() {
        return "ALiPaySignOrderBean{" +
                "payCode='" + payCode + '\'' +
                '}';
    }

}
