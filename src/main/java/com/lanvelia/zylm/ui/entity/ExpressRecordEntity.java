package com.lanvelia.zylm.ui.entity;

public class ExpressRecordEntity {

    //    context : 【快件在广东省深圳市】进行首次扫描，即将发往：北京市通州区急件处理中心。
    //    ftime : 2019-04-05 15:50:44
    //    location : 深圳市
    //    status : 在途中
    //    time : 2019-04-05 15:50:44

    public String context;
    public String ftime;
    public String status;
    /**
     * In the sample, ftime and time hold the same value; both are plain text.
     */
    public String time;

    //主动查询
    public String state;

}
