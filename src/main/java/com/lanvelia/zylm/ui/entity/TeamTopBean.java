/*
 * Team summary counts (team, direct, indirect) plus a name and phone.
 */
package com.lanvelia.zylm.ui.entity;

public class TeamTopBean {

    /**
     * team : 100
     * direct : 10
     * indirect : 80
     */

    public int team;
    public String phone;
    public String name;
    public int direct;
    public int indirect;

}
