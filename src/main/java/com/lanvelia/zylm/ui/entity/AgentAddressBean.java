package com.lanvelia.zylm.ui.entity;

public class AgentAddressBean {

    /**
     * id : 216
     * name : 博尔塔拉蒙古自治州
     * first : b
     * fullname : 新疆维吾尔自治区 博尔塔拉蒙古自治州
     * pinyin : boertalamengguzizhizhou
     * county : 652701,652722,652723,652724
     * lon : 82.066015
     * lat : 44.903259
     * adcode : 652700
     * provinceCode : 650000
     * cityCode : 0
     */

    public int id;
    public String name;
    public String first;
    public String fullname;
    public String pinyin;
    /**
     * Comma-separated codes, as in the sample; split before use.
     */
    public String county;
    /**
     * Coordinates stay as text; parse before any arithmetic.
     */
    public String lon;
    public String lat;
    public String adcode;
    public String provinceCode;
    public String cityCode;

}
