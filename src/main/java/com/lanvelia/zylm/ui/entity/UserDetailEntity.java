/*
 * Logged-in user profile, stored by User through Java object serialization. Changing its fields
 * can make previously saved data fail to deserialize, and getUserData then returns null. The boxed
 * invitationId may be null, while the int fields default to 0.
 */
package com.lanvelia.zylm.ui.entity;

import java.io.Serializable;

/**
 * 登录后的用户信息对象
 */
public class UserDetailEntity implements Serializable {

    public String cdCode;
    public String cdTime;
    public String headUrl;
    public String invitationCode;
    public Integer invitationId;
    public int isShop;
    public String name;
    public String phone;
    public int vipLevel;
    public int isPayCode;

    @Override
    public String toString() {
        // Prints every field, name and phone included, with string values wrapped in single
        // quotes.
        return "UserDetailEntity{" +
                "cdCode='" + cdCode + '\'' +
                ", cdTime='" + cdTime + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", invitationId=" + invitationId +
                ", isShop=" + isShop +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", vipLevel=" + vipLevel +
                ", isPayCode=" + isPayCode +
                '}';
    }
}
