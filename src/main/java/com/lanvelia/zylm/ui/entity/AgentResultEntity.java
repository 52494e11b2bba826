package com.lanvelia.zylm.ui.entity;

public class AgentResultEntity {

    /**
     * areaName : 北京市
     * createAt : 2018-12-27 12:39:02
     * status : 2
     * agentType : 2
     */

    public String areaName;
    public String createAt;
    /**
     * If never set, status stays 0, which reads as pending review.
     */
    public int status; //0:表示待审核 1：表示通过，2：表示拒绝
    public int agentType; //0:表示无 1：表示乡，2：表示市，3：表示省
}
