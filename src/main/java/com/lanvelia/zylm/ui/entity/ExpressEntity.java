package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 快递
 */
public class ExpressEntity {

    //logNumber : 1542962612799890031
    //name : 宅急送
    //number : 51455753831

    public String logNumber;
    /**
     * These stay strings: a 19-digit value like the sample logNumber would lose digits as a
     * double.
     */
    public String name;
    public String number;

    //type : 21 有多个快递单号时才有
    public List<ExpressRecordEntity> list;

}
