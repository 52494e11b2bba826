/*
 * Result of a province, city and area pick, with each level held as an id and a name. Unlike
 * AddressEntity, the ids here are strings, and toString prints all six fields.
 */
package com.lanvelia.zylm.ui.entity;

public class AddressResultEntity {

    /**
     * provinceId : 15
     * provinceName : 内蒙古
     * cityId : 155
     * cityName : 呼和浩特市
     * areaId : 1552
     * areaName : 托克托县
     */

    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String areaId;
    public String areaName;

    /**
     * Every value is printed inside quotes, so a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "AddressResultEntity{" +
                "provinceId='" + provinceId + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                '}';
    }
}
