/*
 * One team member, with an id, creation time as text, name, phone and a string type code.
 */
package com.lanvelia.zylm.ui.entity;

/**
 * 我的团队
 */
public class TeamListBean {

    /**
     * id : 3
     * createAt : 2018-12-26 09:23:41
     * fuserType : 0
     */


    public String createAt;
    public Integer id;
    public String name;
    public String phone;
    //0无1会员2商家
    public String type;
}
