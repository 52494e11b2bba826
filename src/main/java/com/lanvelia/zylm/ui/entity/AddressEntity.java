/*
 * Mutable record for one delivery address: recipient name and phone, a free-text street address,
 * and province, city and area, each held as a numeric id plus a display name. It implements
 * Serializable so the whole object can pass through Java serialization, and toString prints every
 * field.
 */
package com.lanvelia.zylm.ui.entity;

import java.io.Serializable;

public class AddressEntity implements Serializable {

    /**
     * address : 具(dds)
     * area : 222
     * areaName : 丰润区
     * cityId : 144
     * cityName : 唐山市
     * id : 1
     * isDefault : 1
     * provinceId : 3
     * provinceName : 北京市
     * userId : 23
     */

    public String address;
    /**
     * Numeric area id, paired with areaName as cityId is with cityName.
     */
    public int area;
    public String areaName;
    public int cityId;
    public String cityName;
    public int id;
    /**
     * Stored as an int rather than a boolean; the sample data gives 1 for the default address.
     */
    public int isDefault;
    public String name;
    public String phone;
    public int provinceId;
    public String provinceName;
    public String userId;

    @Override
    public String toString() {
        return "AddressEntity{" +
                "address='" + address + '\'' +
                ", area=" + area +
                ", areaName='" + areaName + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", id=" + id +
                ", isDefault=" + isDefault +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", provinceId=" + provinceId +
                ", provinceName='" + provinceName + '\'' +
                ", userId=" + userId +
                '}';
    }

}
