package com.lanvelia.zylm.ui.entity;

/**
 * 用户身份信息
 */
public class IDCardEntity {

    /**
     * name : 张三
     * number : 31123456789988889000
     * icon : /null/身份证正面.jpg,/null/反面.jpg
     * endDate : 2020-20-20
     */

    public String name;
    /**
     * Text, because the 20-digit sample is beyond the long range.
     */
    public String number;
    public String endDate;
}
